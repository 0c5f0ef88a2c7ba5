/*
 * Throttles calls per string key and checks payment amounts and order ids. allowRequest keeps
 * three maps per key: the count of accepted calls in the current one-minute window, the time of
 * the last accepted call, and the window start. A call is refused if it comes less than one second
 * after the last accepted one, or once ten calls have been accepted in the window. Refused calls
 * change neither the count nor the last time. The two validators are static and share only the log
 * tag.
 */
package com.pelritec.sdk.payment;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 支付安全配置类
 * 实现请求频率防护、金额验证、订单号验证等安全功能
 */
public final class PaymentSecurityConfig {
    private static final String TAG = "PaymentSecurityConfig";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile PaymentSecurityConfig instance;
    
    // 请求频率限制存储
    private final ConcurrentHashMap<String, AtomicInteger> requestCounts = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> windowStartTimes = new ConcurrentHashMap<>();
    
    // 配置参数
    private static final int MAX_REQUESTS_PER_MINUTE = 10; // 每分钟最大请求数
    private static final long MIN_REQUEST_INTERVAL = 1000; // 最小请求间隔1秒
    
    private PaymentSecurityConfig() {
    }
    
    public static PaymentSecurityConfig getInstance() {
        if (instance == null) {
            synchronized (PaymentSecurityConfig.class) {
                if (instance == null) {
                    instance = new PaymentSecurityConfig();
                }
            }
        }
        return instance;
    }
    
    /**
     * 检查请求是否被允许（频率限制）
     * 
     * @param key 请求标识
     * @return true表示允许请求，false表示拒绝
     */
    public boolean allowRequest(String key) {
        long currentTime = System.currentTimeMillis();
        
        // 获取或创建请求计数器
        AtomicInteger count = requestCounts.computeIfAbsent(key, k -> new AtomicInteger(0));
        Long lastTime = lastRequestTimes.get(key);
        
        // 检查最小请求间隔
        if (lastTime != null && (currentTime - lastTime.longValue()) < MIN_REQUEST_INTERVAL) {
            Log.w(TAG, "请求过于频繁: " + key);
            return false;
        }
        
        // 计数窗口从窗口起始时间算起，满一分钟即重置
        Long windowStart = windowStartTimes.get(key);
        // A window that has lasted 60000 ms or more restarts: with a window opened at t=0, a call
        // at t=60000 sets the count back to 0 and the start to 60000.
        if (windowStart == null || (currentTime - windowStart.longValue()) >= 60000) {
            count.set(0);
            windowStartTimes.put(key, currentTime);
        }
        
        // 检查每分钟最大请求数（距上次请求已满一分钟时不受限，计数随后重置）
        if (count.get() >= MAX_REQUESTS_PER_MINUTE
                && (lastTime == null || (currentTime - lastTime.longValue()) < 60000)) {
            Log.w(TAG, "超过每分钟最大请求数: " + key);
            return false;
        }
        
        // 更新计数器
        count.incrementAndGet();
        lastRequestTimes.put(key, currentTime);
        
        // 重置计数器（每分钟重置）
        if (lastTime == null || (currentTime - lastTime.longValue()) >= 60000) {
            // A first call for the key, or one more than a minute after the last accepted call,
            // pins the count to 1, so this call opens the count.
            count.set(1);
        }
        
        return true;
    }

    /**
     * 验证金额合法性
     * 
     * @param amount 支付金额
     * @return true表示金额合法
     */
    public static boolean isValidAmount(int amount) {
        // 检查金额下限
        if (amount <= 0) {
            // The accepted range is 1 to 1000000 inclusive.
            Log.w(TAG, "支付金额无效: " + amount);
            return false;
        }
        
        // 检查金额上限
        if (amount > 1000000) {
            Log.w(TAG, "支付金额超过最大值: " + amount);
            return false;
        }
        
        return true;
    }
    
    /**
     * 检查订单号格式是否非法
     * 
     * @param orderId 订单号
     * @return true表示订单号为空或格式非法，false表示订单号格式合法
     */
    public static boolean isInvalidOrderId(String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            Log.w(TAG, "订单号为空");
            return true;
        }
        
        // 检查订单号长度（8-64字符）
        if (orderId.length() < 8 || orderId.length() > 64) {
            // Both bounds are inclusive: 8 and 64 characters pass, 7 and 65 fail.
            Log.w(TAG, "订单号长度无效: " + orderId.length());
            return true;
        }
        
        // 检查订单号格式（只允许字母、数字、下划线）
        if (!orderId.matches("^[a-zA-Z0-9_]+$")) {
            // Only ASCII letters, digits and underscores pass, so abc_1234 is valid and abc-1234
            // is not.
            Log.w(TAG, "订单号格式无效: " + orderId);
            return true;
        }
        
        return false;
    }

}
