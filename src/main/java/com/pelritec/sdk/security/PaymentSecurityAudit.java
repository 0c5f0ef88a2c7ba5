/*
 * Keeps an in-memory record of payment audit events in a single process-wide instance and also
 * writes each one to Logcat. A caller gets the instance with getInstance, and logPaymentStart
 * builds an AuditRecord, appends it to a bounded concurrent queue, trims the oldest entries, and
 * logs a line at the Android log priority that matches its level.
 */
package com.pelritec.sdk.security;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 支付安全审计日志
 */
public final class PaymentSecurityAudit {

    private static final String TAG = "PaymentSecurityAudit";
    /**
     * volatile lets double-checked locking in getInstance publish a fully built instance to every
     * thread.
     */
    private static volatile PaymentSecurityAudit instance;

    /**
     * Oldest records sit at the head, so poll always discards the earliest one.
     */
    private final ConcurrentLinkedQueue<AuditRecord> events = new ConcurrentLinkedQueue<>();

    private PaymentSecurityAudit() {}

    public static PaymentSecurityAudit getInstance() {
        if (instance == null) {
            synchronized (PaymentSecurityAudit.class) {
                if (instance == null) {
                    instance = new PaymentSecurityAudit();
                }
            }
        }
        return instance;
    }

    /**
     * 审计事件级别
     */
    public enum AuditLevel {
        /**
         * Each level maps to an android.util.Log priority in logPaymentStart, and CRITICAL is
         * logged as an error with a "CRITICAL: " prefix.
         */
        INFO,
        WARNING,
        ERROR,
        CRITICAL
    }

    /**
     * 审计事件类型
     */
    public enum AuditEvent {
        /** 支付开始 */
        PAYMENT_START,

        /** 支付成功 */
        PAYMENT_SUCCESS,

        /** 支付失败 */
        PAYMENT_FAILED,

        /** 支付取消 */
        PAYMENT_CANCELLED,

        /** 安全违规 */
        SECURITY_VIOLATION,

        /** 重放攻击 */
        REPLAY_ATTACK,

        /** 频率限制 */
        FREQUENCY_LIMIT,

        /** 无效参数 */
        INVALID_PARAMETER,

        /** 认证失败 */
        AUTHENTICATION_FAILED,

        /** 授权失败 */
        AUTHORIZATION_FAILED
    }

    /**
     * 审计记录
     */
    public static final class AuditRecord {
        public final AuditLevel level;
        public final AuditEvent event;
        public final String user;
        public final String details;
        public final String timestamp;

        public AuditRecord(AuditLevel level, AuditEvent event, String user, String details) {
            this.level = level;
            this.event = event;
            this.user = user;
            this.details = details;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            // The timestamp is taken once, when the record is created, in the device's default
            // time zone and with millisecond precision.
            this.timestamp = sdf.format(new Date());
        }

        @Override
        public final String toString() {
            return String.format("[%s] %s - User: %s, Event: %s, Details: %s", level.name(), timestamp, user, event.name(), details);
        }
    }

    /**
     * 记录支付开始事件
     *
     * @param amount 支付金额
     * @param uid 用户ID
     * @param orderId 订单ID
     */
    public final void logPaymentStart(int amount, String uid, String orderId) {
        // An order "A1" for 500 gives the details "Order: A1, Amount: 500".
        String details = String.format("Order: %s, Amount: %d", orderId, amount);
        AuditLevel level = AuditLevel.INFO;
        AuditEvent event = AuditEvent.PAYMENT_START;
        AuditRecord record = new AuditRecord(level, event, uid, details);
        events.offer(record);

        // 最多保留 1000 条记录
        while (events.size() > 1000) {
            events.poll();
        }

        // Builds the same text that AuditRecord.toString returns, using the record's own timestamp
        // so the log line and the stored record match.
        String logMessage = String.format("[%s] %s - User: %s, Event: %s, Details: %s", level.name(), record.timestamp, uid, event.name(), details);

        // The level here is always INFO, so only the Log.i branch runs.
        switch (level) {
            case INFO:
                Log.i(TAG, logMessage);
                break;
            case WARNING:
                Log.w(TAG, logMessage);
                break;
            case ERROR:
                Log.e(TAG, logMessage);
                break;
            case CRITICAL:
                Log.e(TAG, "CRITICAL: " + logMessage);
                break;
        }
    }
}
