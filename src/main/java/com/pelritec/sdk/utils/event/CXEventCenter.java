/*
 * Routes events by string topic to listeners, using static state that every caller shares.
 * Registering and unregistering edit one topic-to-listener-list map under a single lock. Dispatch
 * copies the topic's listeners under that lock, then calls each one outside it, so a listener may
 * bind or unbind during a callback without deadlock or concurrent-modification errors. The
 * overload taking topic, codes and payload takes a CXEvent from a small pool and fills it. That
 * event returns to the pool once the listeners have run.
 */
package com.pelritec.sdk.utils.event;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CXEventCenter {
    private static final HashMap<String, List<ICXEventListener>> listenersByTopic = new HashMap<>();
    private static final Object lock = new Object();
    /**
     * The pool keeps at most five spare events; when it is empty, get creates a new one.
     */
    private static final CXEventObjPool eventPool = new CXEventObjPool(5);

    public static void onBindEvent(boolean bind, ICXEventListener ICXEventListener, String topic) {
        onBindEvent(bind, ICXEventListener, new String[]{topic});
    }


    public static void onBindEvent(boolean bind, ICXEventListener listener, String[] topics) {
        if (bind) {
            registerEventListener(listener, topics);
        } else {
            unregisterEventListener(listener, topics);
        }
    }

    public static void registerEventListener(ICXEventListener listener, String topic) {
        registerEventListener(listener, new String[]{topic});
    }

    public static void registerEventListener(ICXEventListener listener, String[] topics) {
        // A null listener or null array is ignored. Null or empty topics inside the array are
        // skipped one at a time.
        if (listener == null || topics == null) {
            return;
        }
        synchronized (lock) {
            for (String topic : topics) {
                if (TextUtils.isEmpty(topic)) {
                    continue;
                }
                List<ICXEventListener> listeners = listenersByTopic.get(topic);
                if (listeners == null) {
                    listeners = new LinkedList<>();
                    listenersByTopic.put(topic, listeners);
                }
                // A listener is kept at most once per topic, as judged by its equals, so binding
                // twice still delivers each event only once.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    public static void unregisterEventListener(ICXEventListener listener, String topic) {
        unregisterEventListener(listener, new String[]{topic});
    }

    public static void unregisterEventListener(ICXEventListener listener, String[] topics) {
        if (listener == null || topics == null) {
            return;
        }
        synchronized (lock) {
            for (String topic : topics) {
                if (TextUtils.isEmpty(topic)) {
                    continue;
                }
                List<ICXEventListener> listeners = listenersByTopic.get(topic);
                if (listeners != null) {
                    listeners.remove(listener);
                    // Removing emptied lists keeps the map limited to topics that still have
                    // listeners. The isEmpty check at the top of dispatch depends on that.
                    if (listeners.isEmpty()) {
                        listenersByTopic.remove(topic);
                    }
                }
            }
        }
    }

    public static void dispatchEvent(String topic, int msgCode, int retCode, Object obj) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // The pool hands out either a reset event or a new one, so all four fields are set here
        // before dispatch.
        CXEvent evt = (CXEvent) eventPool.get();
        evt.setTopic(topic);
        evt.setMsgCode(msgCode);
        evt.setResultCode(retCode);
        evt.setObj(obj);
        dispatchEvent(evt);
    }

    public static void dispatchEvent(CXEvent evt) {
        // This read of the map happens before taking the lock and gives a quick exit when no topic
        // has any listener.
        if (listenersByTopic.isEmpty() || evt == null || TextUtils.isEmpty(evt.getTopic())) {
            return;
        }
        String topic = evt.getTopic();

        List<ICXEventListener> calls = null;
        synchronized (lock) {
            Log.d("CXEventCenter", "dispatchEvent | topic = " + topic + "\t" +
                    "msgCode = " + evt.getMsgCode() + "\t" +
                    "resultCode = " + evt.getResultCode() + "\t" +
                    "obj = " + evt.getObj());
            List<ICXEventListener> queue = listenersByTopic.get(topic);
            if (queue == null) {
                return;
            }

            // copy so listeners run outside the lock
            calls = new LinkedList<>(queue);
        }

        if (!calls.isEmpty()) {
            for (ICXEventListener cl : calls) {
                cl.onCXEvent(topic, evt.getMsgCode(), evt.getResultCode(), evt.getObj());
            }
        }

        // An event a caller passes in is pooled here too, so the caller must not keep using it: a
        // later get may hand it out again and reset it.
        eventPool.returnObj(evt);
    }
}
