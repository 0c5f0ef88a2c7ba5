package com.pelritec.game.update;

import android.app.Activity;
import android.os.Bundle;

import com.pelritec.game.config.SGConfig;
import com.pelritec.game.interf.SGHttpRequestDelegate;
import com.pelritec.game.model.SGUpdateInfo;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.net.SGHttpClient;
import com.pelritec.sdk.net.SGResponseJson;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.view.fragment.user.PelriTecUpdateNoticeFragment;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Lazily-initialized singleton that checks the server for a game update.
 * <p>
 * {@link #checkUpdate(Activity)} sends the request in the background. Callers
 * may call {@link #awaitReady()} to block until the response has been handled,
 * after which {@link #isUpToDate()} holds the result. If the client is not up
 * to date, an update notice is shown.
 *
 * <pre>
 * // Fire-and-forget — check starts in background:
 * UpdateCheckerAlt.getInstance().checkUpdate(activity);
 *
 * // Later, optionally wait for the result:
 * UpdateCheckerAlt.getInstance().awaitReady();
 * boolean upToDate = UpdateCheckerAlt.getInstance().isUpToDate();
 * </pre>
 */
public final class UpdateCheckerAlt
{
    // ── State ─────────────────────────────────────────────────────────

    private static volatile UpdateCheckerAlt instance;

    /** Counted down once the update-check response has been processed. */
    private final CountDownLatch readyLatch;

    /** The shared update metadata populated from the server response. */
    private final SGUpdateInfo updateInfo;

    /** The computed result — safe to read only after {@link #awaitReady()}. */
    private boolean upToDate;

    // ── Construction ──────────────────────────────────────────────────

    private UpdateCheckerAlt()
    {
        // Results are stored in the shared SGConfig.updateInfo bean, so any code reading it sees
        // the latest response.
        this(new CountDownLatch(1), SGConfig.updateInfo);
    }

    /**
     * Package-private constructor taking the latch and the update metadata bean.
     *
     * @param latch      the countdown latch to use
     * @param info       the update metadata bean
     */
    UpdateCheckerAlt(CountDownLatch latch, SGUpdateInfo info)
    {
        // isUpToDate() reports false until a response has been applied.
        this.upToDate    = false;
        this.readyLatch  = latch;
        this.updateInfo  = info;
    }

    /**
     * Obtains the singleton instance, creating it on first call.
     *
     * @return the singleton (never {@code null})
     */
    public static UpdateCheckerAlt getInstance()
    {
        // Double-checked locking. Because the field is volatile, threads skipping the lock see a
        // fully constructed instance.
        if (instance == null)
        {
            synchronized (UpdateCheckerAlt.class)
            {
                if (instance == null)
                {
                    instance = new UpdateCheckerAlt();
                }
            }
        }
        return instance;
    }

    // ── Public API ────────────────────────────────────────────────────

    /**
     * Blocks until the update check has completed.
     * After this call returns, {@link #isUpToDate()} is guaranteed to be
     * visible to the calling thread. An interruption is rethrown unchecked.
     */
    public void awaitReady()
    {
        try
        {
            // Waits without a timeout. The single-count latch is never reset, so after the first
            // finished check every later call returns immediately.
            readyLatch.await();
        }
        catch (Throwable thrown)
        {
            // CountDownLatch.await clears the interrupt flag before throwing InterruptedException.
            // The exception is then rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns whether the server reported the client as up-to-date.
     * Only valid <em>after</em> {@link #awaitReady()} has returned.
     *
     * @return {@code true} if status code is 0
     */
    public boolean isUpToDate()
    {
        return upToDate;
    }

    /**
     * Performs the HTTP update-check against the server, stores the
     * response and shows the update notice when needed.
     *
     * @param activity the running activity used for the device id and the notice
     */
    public void checkUpdate(Activity activity)
    {
        // ── 1. Build request parameters ──────────────────────────
        Bundle params = new Bundle();
        params.putString("game", SGVar.sgGameConfig.getGame());
        params.putString("platform", SGVar.platform);
        params.putString("ad_channel_id", SGVar.ad_channel_id);
        params.putString("ad_channel_child_id", SGVar.ad_channel_child_id);
        params.putString("device_id",
                PelriTecDeviceUtils.getOpenUDID(activity.getApplicationContext()));
        params.putInt("device_type", 1);
        params.putString("version", SGVar.game_version);

        // ── 2. POST to the update-check endpoint ─────────────────
        SGHttpClient sgHttpClient = new SGHttpClient();
        sgHttpClient.postAsyncJson(SGConfig.CHECK_UPDATE, params,
                new SGHttpRequestDelegate()
        {
            @Override
            public void onComplete(SGResponseJson responseJson)
            {
                try
                {
                    String body = responseJson.bodyString();

                    // ── 3. Parse top-level JSON ──────────────
                    JSONObject obj = new PelriTecDataJson()
                            .init_code(body).getJsonObject();
                        // If parsing fails, upToDate and updateInfo keep their previous values and
                        // no notice appears. Waiters are still released by the finally block.
                        if (obj == null)
                        {
                            System.out.println("数据解析失败: " + responseJson.bodyString());
                            return;
                        }

                        // An absent status defaults to 0 and so counts as up to date. An absent
                        // content or url becomes the text "null".
                        int statusCode = obj.optInt("status", 0);
                        String content = obj.optString("content", "null");
                        String url = obj.optString("url", "null");
                        String clientIp = obj.optString("client_ip", "__IP__");
                        boolean mandatory = obj.optBoolean("mandatory", false);

                        // Has to precede the upToDate test below, since that test reads the value
                        // set here.
                        applyUpdateInfo(statusCode, content, url, clientIp, mandatory);

                        // ── 4. Show update dialog if needed ──────
                        if (!upToDate)
                        {
                            // Values are taken from updateInfo now, before the UI task is queued.
                            final HashMap<String, Object> downloadUrl =
                                    new HashMap<String, Object>(2);
                            downloadUrl.put("updateUrl", updateInfo.getUrl());
                            downloadUrl.put("serviceMsg", updateInfo.getContent());
                            downloadUrl.put("mandatory", updateInfo.isMandatory());

                            // Runs the fragment display on the activity's UI thread, regardless of
                            // which thread invokes this callback.
                            activity.runOnUiThread(() ->
                            {
                                PelriTecUpdateNoticeFragment pelriTecUpdateNoticeFragment =
                                        PelriTecUpdateNoticeFragment.getInstance();
                                pelriTecUpdateNoticeFragment.setDownLoadUrl(downloadUrl);
                                pelriTecUpdateNoticeFragment.show(
                                        activity.getFragmentManager(),
                                        "PelriTecUpdateNoticeFragment");
                            });
                        }
                }
                finally
                {
                    // Counts down on every path, including the early return and exceptions. Extra
                    // countDown calls after the count reaches zero do nothing.
                    readyLatch.countDown();
                }
            }
        });
    }

    /**
     * Applies parsed update-check data to the update-info bean and counts
     * down the ready latch, even if any step throws.
     */
    final void applyUpdateInfo(int statusCode,
                               String content,
                               String url,
                               String clientIp,
                               boolean mandatory)
    {
        try
        {
            updateInfo.setStatus(statusCode);
            updateInfo.setContent(content);
            updateInfo.setUrl(url);
            updateInfo.setClient_ip(clientIp);
            updateInfo.setMandatory(mandatory);
            // Assigned before the countDown below. The latch's happens-before edge makes this
            // plain field visible once awaitReady() returns.
            upToDate = (statusCode == 0);
        }
        finally
        {
            readyLatch.countDown();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes the cast unchecked, so checked exceptions escape undeclared. The return
        // type just allows callers to write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
