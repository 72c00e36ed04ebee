/*
 * Wraps the default greenrobot EventBus with null guards. Register and unregister check
 * isRegistered first, so calling them again does nothing instead of failing. Null events are
 * dropped before posting. getInstance returns one lazily created instance, but the public
 * constructor also allows more instances, and every instance acts on the same default bus.
 */
package com.galdatec.common.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public EventBusUtils() {
    }

    public static EventBusUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 订阅事件
     */
    public <T> void register(T target) {
        if (target == null) {
            return;
        }
        // EventBus throws if the same subscriber is registered twice, so this check makes repeated
        // register calls, for example from onStart, harmless.
        if (!EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().register(target);
        }
    }

    /**
     * 取消订阅的事件
     */
    public <T> void unregister(T target) {
        if (target == null) {
            return;
        }
        // Unregistering an object that is not registered would only log a warning, so this check
        // keeps unregister quiet.
        if (EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().unregister(target);
        }
    }

    /**
     * 发送一个事件
     */
    public <T> void post(T t) {
        if (t == null) {
            return;
        }
        EventBus.getDefault().post(t);
    }

    /**
     * 发送粘性事件
     */
    public <T> void postSticky(T t) {
        if (t == null) {
            return;
        }
        EventBus.getDefault().postSticky(t);
    }

    /**
     * 删除一个粘性事件
     *
     * @param t t 的类型
     */
    public <T> void removeStickyEvent(Class<T> t) {
        if (t == null) {
            return;
        }
        // Removes the sticky event stored under exactly this class and returns it, or returns null
        // when none was posted.
        T stickyEvent = EventBus.getDefault().removeStickyEvent(t);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * 删除所有粘性事件
     */
    public void removeAllStickyEvent() {
        // Clears sticky events of every type on the default bus, not only those posted through
        // this class.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE thread-safely on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final EventBusUtils INSTANCE = new EventBusUtils();
    }
}
