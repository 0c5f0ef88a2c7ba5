/*
 * Turns the raw result string of an Alipay payment into a callback code and message. Braces are
 * stripped, and the text after resultStatus= up to ;memo is mapped through a fixed table of status
 * texts. For status 9000, the text after result= becomes a key in a static map shared by all
 * instances. A key not seen within the last day is recorded and yields code 4 with the success
 * text. A repeated key, a missing result or any other status yields -4.
 */
package com.pelritec.sdk.model;

import android.util.Log;

import com.pelritec.sdk.interfaces.IPelriTecCallBack;

import java.util.HashMap;

public class PelriTecAlipayResult {
    private final String rawResult;
    /**
     * Per-instance table from status code to display text. Any code not in it, including null when
     * no status was found, maps to the unknown-error text.
     */
    private final HashMap<String, String> statusMessages;
    private String resultMessage;

    // 存储已处理的订单结果及其处理时间（毫秒）
    private static final HashMap<String, Long> processedOrders = new HashMap<>();

    public PelriTecAlipayResult(String result) {
        this.rawResult = result;

        // 初始化状态信息Map
        this.statusMessages = new HashMap<>();
        {
            statusMessages.put("9000", "支付成功");
            statusMessages.put("4000", "系统异常");
            statusMessages.put("4001", "订单参数错误");
            statusMessages.put("6001", "用户取消支付");
            statusMessages.put("6002", "网络连接异常");
        }
    }

    /**
     * 检查订单是否已处理
     */
    private static boolean isOrderProcessed(String orderNo) {
        // Entries older than 86,400,000 ms (24*60*60*1000, which fits in an int) are removed
        // before each lookup, so the same key is accepted again after a day. This is the only
        // place the static map is pruned.
        long nowTimestamp = System.currentTimeMillis();
        // 清理过期的订单号（超过1天）
        processedOrders.entrySet().removeIf(
                entry -> (nowTimestamp - entry.getValue()) > 24 * 60 * 60 * 1000);
        return processedOrders.containsKey(orderNo);
    }

    /**
     * 解析支付宝支付结果
     * 1. 分析支付结果码和消息
     * 2. 验证支付结果（防止重放）
     * 3. 回调支付结果
     * @param pelriTecCallBack 回调接口
     */
    public void parseResult(IPelriTecCallBack pelriTecCallBack) {
        // Example: {resultStatus={9000};memo={};result={abc}} becomes
        // resultStatus=9000;memo=;result=abc, giving statusCode 9000 and key abc. The index search
        // for "result=" does not match inside "resultStatus=", because an "S" follows "result"
        // there.
        try {
            // 去除花括号
            String processResult = rawResult.replace("{", "").replace("}", "");

            // 解析支付状态码
            String statusCode = null;
            try{
                int statusStartIndex = processResult.indexOf("resultStatus=");
                if (statusStartIndex != -1) {
                    statusStartIndex += "resultStatus=".length();
                    // With no ;memo after it, the status runs to the end of the string:
                    // "resultStatus=9000" gives 9000, but "resultStatus=9000;x=1" gives
                    // "9000;x=1", which is not in the table.
                    int statusEndIndex = processResult.indexOf(";memo", statusStartIndex);
                    statusCode = processResult.substring(statusStartIndex,
                            statusEndIndex == -1 ? processResult.length() : statusEndIndex);
                }
            }catch (Exception e){
                Log.e("PelriTecAlipayResult", "解析支付结果内容异常", e);
            }

            // 映射状态码到对应的错误信息
            resultMessage = statusMessages.containsKey(statusCode) ? statusMessages.get(statusCode) : "未知错误";

            // 支付成功时进一步验证
            if (statusCode != null && statusCode.equals("9000")) {
                // 获取支付结果信息
                String paymentResultInfo = null;
                try{
                    int resultStartIndex = processResult.indexOf("result=");
                    if (resultStartIndex != -1) {
                        resultStartIndex += "result=".length();
                        // Everything after result= to the end of the string forms the
                        // duplicate-check key, not just an order number.
                        paymentResultInfo = processResult.substring(resultStartIndex, processResult.length());
                    }
                }catch (Exception e){
                    Log.e("PelriTecAlipayResult", "解析支付结果内容异常", e);
                }

                // 验证支付结果
                boolean verificationResult = false;

                // Only a non-empty key is checked. An unseen key is stored with the current time
                // before success is reported, so parsing the same string again within a day gives
                // -4.
                if (paymentResultInfo != null && !paymentResultInfo.isEmpty()) {
                    try {
                        // 验证是否存在重放攻击
                        if (!isOrderProcessed(paymentResultInfo)) {
                            // 记录订单号和当前时间戳
                            processedOrders.put(paymentResultInfo, System.currentTimeMillis());
                            verificationResult = true;
                        } else {
                            Log.w("PelriTecAlipayResult", "订单已处理，可能是重放攻击");
                        }
                    } catch (Exception e) {
                        Log.e("PelriTecAlipayResult", "验证支付结果异常", e);
                    }

                    // Code 4 carries the text mapped from 9000; every failure path uses -4.
                    if (verificationResult) {
                        if (pelriTecCallBack != null) {
                            pelriTecCallBack.callBack(4, resultMessage);
                        }
                    } else {
                        Log.w("PelriTecAlipayResult", "支付结果验证失败");
                        if (pelriTecCallBack != null) {
                            pelriTecCallBack.callBack(-4, "支付结果验证失败");
                        }
                    }
                } else {
                    Log.w("PelriTecAlipayResult", "支付结果信息为空");
                    if (pelriTecCallBack != null) {
                        pelriTecCallBack.callBack(-4, "支付结果信息无效");
                    }
                }
            } else {
                // 支付失败或取消
                if (pelriTecCallBack != null) {
                    pelriTecCallBack.callBack(-4, resultMessage);
                }
            }
        } catch (Exception e) {
            // Any unexpected exception still ends in a -4 callback, for example a null raw result
            // failing at the first replace.
            Log.e("PelriTecAlipayResult", "解析支付结果异常", e);
            if (pelriTecCallBack != null) {
                pelriTecCallBack.callBack(-4, "解析支付结果失败");
            }
        }
    }
}
