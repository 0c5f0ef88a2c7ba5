/*
 * Builds report events as form fields and posts them to the report endpoint from one background
 * thread. reportEvent fills a Bundle with game and channel settings, device and user ids and the
 * event fields. reportBundle then flattens that bundle, nested bundles included, into a multipart
 * form and queues one HTTP POST. The singleton's executor sends one request at a time and holds at
 * most 100 waiting. Reports arriving while the queue is full are dropped, and failed sends are
 * neither retried nor reported to the caller.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.engine.PelriTecConstantHost;
import android.os.Bundle;

import com.pelritec.sdk.engine.okhttp.PelriTecOkHttpClient;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.payment.NamedThreadFactory;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ReportEngine {

    /**
     * A single worker thread sends reports in the order they were queued.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(100),
            new NamedThreadFactory()
    );

    private OkHttpClient httpClient;

    /**
     * Declared volatile so that a value set on one thread is seen when another thread builds the
     * next report. Each report uses the value current when reportEvent runs.
     */
    private volatile String adType = "default";// 默认：default

    public final void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * The holder class creates the engine lazily and exactly once, on the first getInstance call,
     * through class initialization.
     */
    private static final class InstanceHolder {
        private static final ReportEngine INSTANCE = new ReportEngine();
    }
    public static ReportEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ReportEngine() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reuses the connection pool of the client from PelriTecOkHttpClient but applies its own
        // shorter timeouts: 5 s to connect, 8 s to read and write.
        builder.connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS)
                .connectionPool(PelriTecOkHttpClient.getOkHttpClient().connectionPool());
        httpClient = builder.build();
    }

    final void reportEvent(int type, String order, int money, String other) {
        // Expects the static activity, game setting and user in PelriTecConfig to be set before any
        // report is built.
        String openUDID = PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity);
        Bundle bundleMap = new Bundle();
        bundleMap.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        bundleMap.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        bundleMap.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        bundleMap.putString("ad_channel_child_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_child_id());
        bundleMap.putString("device_id", openUDID);
        bundleMap.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        // 事件类型
        bundleMap.putInt("event", type);
        // 充值订单id
        bundleMap.putString("order_id", order);
        // 充值金额
        bundleMap.putInt("amount", money);
        // The imei field is always sent with this fixed string rather than a device value.
        bundleMap.putString("imei", "refuse");
        // 广告类型
        bundleMap.putString("ad_type", adType);
        // 事件结果
        bundleMap.putString("result", other);
        // SDK 版本
        bundleMap.putString("sdk_version", "3.3.97");
        reportBundle(bundleMap);
    }

    final void reportBundle(Bundle bundle) {
        sendReport(bundle);
    }


    private void sendReport(Bundle bundle) {
        MultipartBody.Builder multipartBuilder  = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (bundle != null) {
            appendBundleParts(multipartBuilder, bundle, null);
        }
        // The request is built on the caller's thread; only the network call runs on the executor.
        Request request = new Request.Builder()
                .url(PelriTecConstantHost.host("https://adv.sdk-host.example/v1/api/reportLog"))
                .removeHeader("User-Agent")
                .post(multipartBuilder.build())
                .build();
        try {
            executor.execute(() -> {
                // try-with-resources closes the response and its body; the status is not acted on.
                try (Response response = httpClient.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        response.code();
                    }
                } catch (IOException e) {
                    e.getMessage();
                }
            });
        } catch (RejectedExecutionException e) {
            // Thrown when 100 reports are already waiting; this report is discarded.
            e.getMessage();
        }
    }

    // nested bundles become "parent[child]" form fields
    private static void appendBundleParts(MultipartBody.Builder builder, Bundle bundle, String parentKey) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Example: a bundle under key extra holding level = 3 becomes the field extra[level]
            // with value 3. Each further level of nesting adds another bracketed key.
            String currentKey = parentKey != null ? parentKey + "[" + key + "]" : key;
            if (value instanceof Bundle) {
                appendBundleParts(builder, (Bundle) value, currentKey);
            } else if (value != null) {
                // Non-bundle values are sent through toString, so ints become decimal text. Null
                // values are left out.
                builder.addFormDataPart(currentKey, value.toString());
            }
        }
    }

}
