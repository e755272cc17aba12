/*
 * Wraps the default greenrobot EventBus in static helpers so callers register subscribers and post
 * BusEvent objects, each pairing a string code with an optional payload. postEvent reaches current
 * subscribers only. stickyEvent also keeps the event for later subscribers, and since every event
 * is a BusEvent, each sticky post replaces the previous one whatever its code.
 */
package com.ralrobex.quickclean.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventCenter {

    private static final EventBus eventbus = EventBus.getDefault();

    /**
     * Checks isRegistered first, so a second call for the same object does nothing instead of
     * throwing an EventBus exception.
     */
    public static void register(Object o) {
        if (!eventbus.isRegistered(o)) {
            eventbus.register(o);
        }
    }

    public static void unregister(Object o) {
        eventbus.unregister(o);
    }

    public static void postEvent(String eventCode) {
        postEvent(eventCode, null);
    }

    public static void postEvent(String eventCode, Object data) {
        eventbus.post(new BusEvent(eventCode, data));
    }

    public static void stickyEvent(String eventCode, Object data) {
        eventbus.postSticky(new BusEvent(eventCode, data));
    }


    public static class BusEvent {

        private final String eventCode;

        private final Object data;

        private BusEvent(String eventCode, Object data) {
            this.eventCode = eventCode;
            this.data = data;
        }

        public String getEventCode() {
            return eventCode;
        }

        /**
         * Unchecked cast: the caller picks T, so a wrong type fails with ClassCastException where
         * the result is used, and a null payload returns null.
         */
        public <T> T getData() {
            return (T) data;
        }

        @Override
        public String toString() {
            return "BusEvent{" +
                    "eventCode='" + eventCode + '\'' +
                    ", data=" + data +
                    '}';
        }
    }
}
