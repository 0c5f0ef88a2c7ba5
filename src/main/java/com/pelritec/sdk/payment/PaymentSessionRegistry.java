/*
 * Creates payment sessions under random UUID ids and keeps them in a static concurrent map until
 * removed, so other code can find a session by its id.
 */
package com.pelritec.sdk.payment;

import android.os.Looper;

import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.model.PelriTecPayInfo;
import com.pelritec.sdk.utils.PelriTecThreadUtils;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class PaymentSessionRegistry {
    private static final ConcurrentHashMap<String, PaymentSession> sessions = new ConcurrentHashMap<>();

    public static PaymentSession createSession(PelriTecPayInfo payInfo, IPelriTecCallBack callBack) {
        // 回调统一派发到主线程
        Executor callbackExecutor = task -> {
            // Tasks already on the main thread run at once; others are posted to it through
            // PelriTecThreadUtils.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                PelriTecThreadUtils.getInstance().excuteInMainThread(task);
            }
        };

        if (payInfo == null || callBack == null) {
            throw new IllegalArgumentException("payment session arguments must not be null");
        }
        String sessionId = UUID.randomUUID().toString();
        PaymentSession session = new PaymentSession(sessionId, payInfo, callBack, callbackExecutor);
        sessions.put(sessionId, session);
        return session;
    }

    public static PaymentSession getSession(String sessionId) {
        // A null id returns null here, since ConcurrentHashMap.get would throw on a null key.
        return sessionId == null ? null : sessions.get(sessionId);
    }

    public static void removeSession(String sessionId, PaymentSession session) {
        if (sessionId != null && session != null) {
            // The two-argument remove drops the entry only while it still maps to this session
            // object.
            sessions.remove(sessionId, session);
        }
    }
}
