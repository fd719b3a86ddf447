/*
 * Posts the event to EventBus's default instance, which is shared process-wide.
 */
package com.talveza.utils;

import com.talveza.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void post(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
