/*
 * HTTP request outcomes as events, each constant able to carry one payload.
 */
package com.talveza.event;

public enum HttpEvent implements BaseEvent {
        //Token失效
        TOKEN_INVALID,
        SUCCESS,
        ERROR,
        NONET,
        NO_USER,
        TX_IM_OFFLINE,
        FAILD
        ;

    private Object obj;

    @Override
    public HttpEvent setData(Object obj){
        this.obj = obj;
        // Returning the constant lets a caller set the data and pass the event on in one
        // expression.
        return this;
    }

    @Override
    public Object getData(){
        return obj;
    }
}
