/*
 * Shows a payment QR code loaded from the "code" extra and polls the order through
 * PelriTecCore.orderQuery every 2000 ms until it reports paid, with ScanCodeCountdownTimer running
 * alongside. ScanCodePollingController holds the shared state: markFinished gates the cancel and
 * invalid-input exits, tryBeginPoll gates each query and onPollSuccess/onPollFailure return the
 * next step. Exits set payStatus 4 (paid), 5 (back press or finishAsCancelled) or -4 (missing code
 * or order id) with RESULT_OK, read by PelriTecPaymentMethodActivity for request 1000. onDestroy
 * cancels the controller, the timer and any pending poll.
 */
package com.pelritec.sdk.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.PelriTecBaseActivity;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import org.json.JSONObject;

/**
 * 扫码页面逻辑
 *
 */
public class PelriTecScanCodeActivity extends PelriTecBaseActivity implements OnNotchCallBack {

    /**
     * PelriTecPaymentMethodActivity.onActivityResult matches this code to read payStatus.
     */
    public static final int REQUESTCODE = 1000;
    /**
     * Intent extra holding the order id to query; missing, empty or "0" means polling cannot
     * start.
     */
    public static final String EXTRA_PAYMENT_ORDER_ID = "payment_order_id";
    private static final String TAG = "PelriTecScanCodeActivity";
    /// 二维码图片
    private ImageView qrImage;
    private String orderId;
    /**
     * Tracks whether polls may run and whether the page already finished; shared by every exit
     * path.
     */
    private final ScanCodePollingController pollingController = new ScanCodePollingController();
    private CountDownTimer countDownTimer;
    TextView toastText;
    /**
     * Main-looper handler scheduling pollRunnable; every delay goes through it so removeCallbacks
     * can cancel them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 轮询执行体（handler.postDelayed 恒定 2s 间隔）
     *
     * <p>调用 pollOrderStatus 并注册到 handler。循环续接由
     * {@link #handlePollDecision} 负责决策。
     */
    private final Runnable pollRunnable = this::pollOrderStatus;
    @Override
    public void onBackPressed() {
        // Back press does not call super; it finishes only through the controller guard, reporting
        // 5.
        if (pollingController.markFinished()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            handler.removeCallbacks(pollRunnable);
            Intent intent = new Intent();
            intent.putExtra("payStatus", 5);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PelriTecResourceUtil.getLayout(this, "cx_activity_scan_code_layout"));
        qrImage = findViewById(PelriTecResourceUtil.getId(this, "cx_activity_scan_code_img"));
        toastText = findViewById(PelriTecResourceUtil.getId(this, "cx_scan_code_toast"));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("code");
            orderId = bundle.getString(EXTRA_PAYMENT_ORDER_ID, "");
            // Both the QR url and a real order id are required; orderId "0" or an absent "code"
            // gives payStatus -4 at once.
            boolean canPoll = url != null && !url.isEmpty()
                    && orderId != null && !orderId.isEmpty() && !"0".equals(orderId);
            if (!canPoll) {
                if (pollingController.markFinished()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    handler.removeCallbacks(pollRunnable);
                    Intent intent = new Intent();
                    intent.putExtra("payStatus", -4);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                Glide.with(this).load(url).into(qrImage);
                // 开始轮询订单状态
                handler.removeCallbacks(pollRunnable);
                // First poll runs after 20 * 100 = 2000 ms; the removeCallbacks just before keeps
                // at most one poll pending.
                handler.postDelayed(pollRunnable, 20 * 100L);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Fallback template if reading the on-screen text throws; normally the TextView's
                // own text becomes the template.
                String toastTxt = "支付倒计时：%d秒";
                try {
                    // 读取原始模板
                    toastTxt = toastText.getText().toString().trim();
                } catch (Exception e) {
                }
                // Any earlier timer was cancelled above, so one countdown runs at a time.
                countDownTimer = new ScanCodeCountdownTimer(this, toastTxt);
                countDownTimer.start();
            }
        } else {
            // Without extras there is no code to show, so the page exits immediately with -4.
            if (pollingController.markFinished()) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                handler.removeCallbacks(pollRunnable);
                Intent intent = new Intent();
                intent.putExtra("payStatus", -4);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
        // The close button is bound in every branch, even after finish() was requested.
        findViewById(PelriTecResourceUtil.getId(this, "paymentMethodAcClose")).setOnClickListener(new ScanCodeClickListener(this));
        NotchTools.getFullScreenTools().fullScreenUseStatus(this,this);
    }

    @Override
    protected final void onDestroy() {
        // Stops the controller first, then the timer and any queued poll, so nothing reschedules
        // during teardown.
        pollingController.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

        // Same landscape notch padding: top by the status-bar height, bottom by that height minus
        // 5 px, only when the screen measures portrait.
        if (PelriTecConfig.pelriTecGameSetting.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {

            ConstraintLayout ll = findViewById(PelriTecResourceUtil.getId(this,"constraintLayout17"));
            //获取屏幕分辨率
            DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            if (screenWidth < screenHeight) { //判断横竖屏
                ll.setPadding(0, statusBarHeight, 0, statusBarHeight-5);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Full-screen mode is reapplied each time the window regains focus.
            NotchTools.getFullScreenTools().fullScreenUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * 以支付取消结果结束扫码页面，幂等（仅首次调用生效）
     *
     * <p>取消定时器 + 移除轮询回调 → intent payStatus=5 → finish()。
     */
    static void finishAsCancelled(PelriTecScanCodeActivity activity) {
        // A false return means another path already finished, so the result is not set twice.
        if (!activity.pollingController.markFinished()) {
            return;
        }
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.handler.removeCallbacks(activity.pollRunnable);
        Intent intent = new Intent();
        intent.putExtra("payStatus", 5);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 通过 SDK 回调解析支付状态
     *
     * @param result SDK 回调返回的 JSON 数据
     * @return true 表示 pay_status=2（支付成功）
     */
    static boolean isOrderPaid(PelriTecScanCodeActivity activity, PelriTecDataJson result) {
        try {
            // A null result counts as unpaid.
            if (result == null) {
                return false;
            }
            JSONObject data = result.getJsonObject();
            // pay_status defaults to 1 when absent and only 2 counts as paid, so {"pay_status":2}
            // gives true while {} or {"pay_status":1} give false.
            return data != null && data.optInt("pay_status", 1) == 2;
        } catch (Exception e) {
            // Parse errors count as unpaid so polling carries on.
            Log.w(TAG, "解析订单状态失败，继续轮询");
            return false;
        }
    }

    /**
     * 以支付成功结果结束扫码页面（取消轮询 + 定时器 → setResult(RESULT_OK, intent) → finish）
     */
    static void finishWithSuccess(PelriTecScanCodeActivity activity) {
        // Does not call markFinished itself; reached after onPollSuccess returned FINISH_SUCCESS.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.handler.removeCallbacks(activity.pollRunnable);
        Intent intent = new Intent();
        intent.putExtra("payStatus", 4);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 发起订单查询请求
     *
     * <p>已支付时由 pollingController 决策后调用 finishWithSuccess 结束；
     * 否则交由 {@link #handlePollDecision} 决定是否继续轮询。
     */
    private void pollOrderStatus() {
        // When the controller refuses, the poll ends here and nothing is rescheduled.
        if (!pollingController.tryBeginPoll()) return;

        PelriTecCore.getInstance().orderQuery(this, orderId, new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson ret, Bundle state) {
                if (isOrderPaid(PelriTecScanCodeActivity.this, ret)) {
                    // Finishes only on FINISH_SUCCESS; any other decision leaves the page open
                    // with no new poll posted.
                    ScanCodePollingController.Decision d = pollingController.onPollSuccess();
                    if (d == ScanCodePollingController.Decision.FINISH_SUCCESS) finishWithSuccess(PelriTecScanCodeActivity.this);
                } else {
                    // An unpaid reply and a request error both count as a failed poll for the
                    // controller.
                    handlePollDecision(PelriTecScanCodeActivity.this);
                }
            }

            @Override
            public void onError(Context context, int code, String message) {
                Log.w(TAG, "订单状态暂未确认，继续轮询");
                handlePollDecision(PelriTecScanCodeActivity.this);
            }
        });
    }

    /**
     * 根据 pollingController 的决策调整轮询回调的 handler 调度
     *
     * <p>SCHEDULE_RETRY -> 移除后重新延迟投递；
     * STOP_POLLING -> 移除轮询回调
     */
    static void handlePollDecision(PelriTecScanCodeActivity activity) {
        ScanCodePollingController.Decision decision = activity.pollingController.onPollFailure();
        // SCHEDULE_RETRY queues the next poll 2000 ms later after removing any pending one;
        // decisions other than SCHEDULE_RETRY and STOP_POLLING leave the handler unchanged.
        if (decision == ScanCodePollingController.Decision.SCHEDULE_RETRY) {
            activity.handler.removeCallbacks(activity.pollRunnable);
            activity.handler.postDelayed(activity.pollRunnable, 20 * 100L);
        } else if (decision == ScanCodePollingController.Decision.STOP_POLLING) {
            activity.handler.removeCallbacks(activity.pollRunnable);
        }
    }
}
