package com.talveza.event;

public enum MyEvent implements BaseEvent {
    //设置昵称
    SET_NAME,
    //设置地址栏位信息
    SET_ADDR_INFO,
    //选择地址
    SEL_ADDR,
    //从列表页面选择地址
    SEL_LIST_ADDR,
    //选择基础地址
    SEL_BASE_ADDR,
    //从订单页面选择地址
    SEL_ORDER_ADDR,
    //评价成功
    EVALUATE_SUC,
    //选择订单商家备注
    SEL_REMARK_SUBORDER,
    //选择整个订单备注
    SEL_REMARK_ORDERDETAIL,
    //设置电话号码
    SET_PHONE,
    //修改地址成功
    UPDATE_ADDR_SUC,
    //删除地址成功
    DEL_ADDR_SUC,
    //返回首页
    TO_HOME,
    //修改购物车成功
    EDITOR_CAR_SUC,
    //提交订单
    SUBMIT_ORDER,
    //添加地址成功
    ADD_ADDR_SUC,
    //停止订单列表刷新
    ORDER_LIST_STOP_FRESH,
    //修改订单电话成功
    CHANGE_ORDER_PHONE,
    //查看他们在吃什么
    LOOK_AROUND_OTHER,
    //刷新首页商家列表成功
    REFRESH_HOME_STORE_SUC,
    //跳转评论订单
    TO_COMMENT_ORDER,
    //编辑个人用户信息成功
    EDIT_USERINFO,
    //首次设置经纬度
    FIRST_SET_LATLNG,
    //支付成功
    PAY_SUC,
    //跳转订单页
    JUMP_ORDER_LIST,
    //微信登录成功
    WECHAT_LOGIN_SUC,
    //接收到群信息
    RECV_GROUP_TEXT_MSG,
    //通知聊天列表刷新
    NOTIFY_CHATLIST,
    //腾讯登录成功
    TX_LOGIN_SUC,
    //刷新订单
    REFRESH_ORDER;


    /**
     * Stored on the singleton constant, so an event sent without setData still carries the
     * previous payload.
     */
    private Object obj;

    @Override
    public MyEvent setData(Object obj){
        this.obj = obj;
        return this;
    }

    @Override
    public Object getData(){
        return obj;
    }
}
