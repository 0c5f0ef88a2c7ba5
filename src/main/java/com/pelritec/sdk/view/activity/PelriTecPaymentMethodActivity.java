/*
 * Runs the payment-method screen: onCreate looks up a PaymentSession by the id in the intent,
 * shows the amount, opens a progress dialog and asks PelriTecCore for the channels, handing
 * PaymentChannelCallback the result. Picking a channel calls startPay, which builds an
 * IpaynowPayment or AlipayPayHandler and forwards its result to onPayCallback; child screens
 * report back through onActivityResult. Results funnel into onPayCallback, which moves to the main
 * thread, clears the double-pay flag and gives the session the result together with finishPayment,
 * which releases the dialog, the channel and the registry entry. The destroyed flag, set first in
 * onDestroy, turns late callbacks into no-ops.
 */
package com.pelritec.sdk.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecPayChannel;
import com.pelritec.sdk.model.PelriTecPayInfo;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.AlipayPayHandler;
import com.pelritec.sdk.payment.BasePayment;
import com.pelritec.sdk.payment.IpaynowPayment;
import com.pelritec.sdk.payment.PaymentMethodAdapter;
import com.pelritec.sdk.payment.PaymentSession;
import com.pelritec.sdk.payment.PaymentSessionRegistry;
import com.pelritec.sdk.view.PelriTecBaseActivity;
import com.pelritec.sdk.weight.PelriTecProgressDialog;
import com.pelritec.sdk.weight.PelriTecWebDialog;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/**
 * 中心支付页面逻辑
 */
public class PelriTecPaymentMethodActivity extends PelriTecBaseActivity implements OnNotchCallBack {
    /**
     * Intent extra key holding the registry id; startPay also copies it into the extras bundle
     * passed to the chosen payment handler.
     */
    public static final String EXTRA_PAYMENT_SESSION_ID = "payment_session_id";
    private static final String TAG = "PelriTecPaymentMethodActivity";

    private TextView priceText;
    private RecyclerView channelList;
    /// 扩展按钮布局
    private LinearLayout moreLayout;
    /// 活动详情
    private ConstraintLayout infoLayout;
    /// 支付渠道
    ArrayList channels;
    /// 重复支付保护标记（支付回调后重置）
    private final AtomicBoolean payInProgress = new AtomicBoolean(false);

    /// 支付渠道适配器
    PaymentMethodAdapter channelAdapter;
    /// 支付参数
    private PelriTecPayInfo payInfo;
    /// 当前支付渠道处理
    private BasePayment paymentChannel;
    /// 支付等待框
    private PelriTecProgressDialog progressDialog;
    /**
     * Session from PaymentSessionRegistry; cleared once finishPayment or onDestroy releases it, so
     * a second release finds nothing.
     */
    private PaymentSession paymentSession;
    private String sessionId;
    /**
     * Main-looper handler that onPayCallback uses to re-run itself when called from another
     * thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set at the start of onDestroy; onActivityResult and onPayCallback check it and drop results
     * that arrive afterwards.
     */
    final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * 关闭支付等待框
     */
    static void dismissProgressDialog(PelriTecPaymentMethodActivity activity) {
        // Dismissal is wrapped because it can throw once the window is gone; the failure is only
        // logged.
        try {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (RuntimeException ex) {
            Log.e(TAG, "关闭支付加载框失败", ex);
        }
    }

    /**
     * 根据适配器状态刷新扩展按钮与活动详情的显示
     */
    static void updateChannelViews(PelriTecPaymentMethodActivity activity) {
        // The more button is shown only while the adapter still has folded channels.
        if (activity.channelAdapter.hasFoldableItem()) {
            activity.moreLayout.setVisibility(View.VISIBLE);
        } else {
            activity.moreLayout.setVisibility(View.GONE);
        }
        // The event-details row is shown only when the adapter has a non-empty description URL.
        if (PelriTecUtils.isNullOrEmpty(activity.channelAdapter.getActivityDescUrl())) {
            activity.infoLayout.setVisibility(View.GONE);
        } else {
            activity.infoLayout.setVisibility(View.VISIBLE);
        }
    }

    static void doPaymentAfterChannel(PelriTecPaymentMethodActivity activity, PelriTecPayChannel payChannel) {
        // Goes through the same double-pay guard as a tapped list item.
        activity.startPay(payChannel);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving after teardown are ignored.
        if (destroyed.get()) return;
        ///支付宝等支付回调
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Request 1000 matches PelriTecScanCodeActivity.REQUESTCODE; status 5 (operation
            // finished) is the default when no data comes back.
            int payStatus = 5;
            if (data!=null){
                ///支付状态
                payStatus = data.getIntExtra("payStatus", 5);
                // Any value other than 4 or -4 is folded into 5, so an extra of 3 reports
                // "扫码支付操作完成" rather than an unknown state.
                if (4 != payStatus && -4 != payStatus) {
                    payStatus = 5;
                }
            }


            if (4 == payStatus) {
                onPayCallback(4, "支付成功");
            } else if (-4 == payStatus) {
                onPayCallback(-4, "支付信息无效");
            } else {
                onPayCallback(5, "扫码支付操作完成");
            }
        }
        // Request 1001 carries no status, so any RESULT_OK return is reported as 5; non-OK results
        // for either code report nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            onPayCallback(5, "操作完成");
        }

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at runtime through PelriTecResourceUtil.
        setContentView(PelriTecResourceUtil.getLayout(this, "cx_activity_payment_method_layout"));
        priceText = findViewById(PelriTecResourceUtil.getId(this, "paymentMethodAcPrice"));
        channelList = findViewById(PelriTecResourceUtil.getId(this, "paymentMethodAcList"));
        moreLayout = findViewById(PelriTecResourceUtil.getId(this, "paymentMethodAcMore"));
        infoLayout = findViewById(PelriTecResourceUtil.getId(this, "paymentMethodAcInfo"));


        boolean canContinue = true;
        // A missing extra gives a null id; the registry lookup then decides whether a session
        // exists.
        sessionId = getIntent().getStringExtra(EXTRA_PAYMENT_SESSION_ID);
        paymentSession = PaymentSessionRegistry.getSession(sessionId);
        if (paymentSession == null) {
            Log.e(TAG, "支付Session不存在或已失效");

            // Without a session there is nothing to report to, so the screen just closes;
            // canContinue skips the listener binding below, which needs channelAdapter, created
            // only in the other branch.
            PelriTecPaymentMethodActivity.this.finish();
            canContinue = false;
        } else {
            payInfo = paymentSession.getPayInfo();
            if (payInfo != null) {
                // Amount is in cents: 1999 becomes "19.99" and 5 becomes "0.05".
                priceText.setText(String.format(Locale.CHINA,"%.2f",payInfo.getAmount() / 100.0f));
            }
            // The list starts empty; the channel query result goes to PaymentChannelCallback.
            channels = new ArrayList();
            channelAdapter = new PaymentMethodAdapter(channels);
            channelList.setAdapter(channelAdapter);
            // The dialog stays up while channels load; dismissProgressDialog, finishPayment and
            // onDestroy can close it.
            if (progressDialog == null) {
                progressDialog = PelriTecProgressDialog.createDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            // 支付信息为空检查
            if (payInfo == null) {
                Log.e(TAG, "支付信息为空，无法获取支付渠道");
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (RuntimeException ex) {
                    Log.e(TAG, "关闭支付加载框失败", ex);
                }
                // With no pay info the session is sent -4 along with finishPayment as its
                // completion step.
                onPayCallback(-4, "支付信息无效");
            } else {
                PelriTecCore.getInstance().getPayChannel(payInfo.getAmount(), new PaymentChannelCallback(this));
            }
        }
        // Also reached after finish() in the missing-session branch, where binding is skipped.
        if (!canContinue) return;
        bindClickListeners();
        // Registers this activity as the notch callback, which leads to onNotchPropertyCallback.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this,this);
    }

    @Override
    protected final void onDestroy() {
        // Set before any cleanup so callbacks racing with teardown already see it.
        destroyed.set(true);
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException ex) {
            Log.e(TAG, "关闭支付加载框失败", ex);
        }
        // The field is cleared before destroy() so no other path can reach a channel being
        // released.
        BasePayment channelToDestroy = paymentChannel;
        paymentChannel = null;
        if (channelToDestroy != null) {
            try {
                channelToDestroy.destroy();
            } catch (RuntimeException ex) {
                Log.e(TAG, "释放支付渠道资源失败", ex);
            }
        }
        PaymentSession sessionToCancel = paymentSession;
        paymentSession = null;
        if (sessionToCancel != null) {
            // Removal is keyed by both id and session; a session reporting isActive false is also
            // finished here.
            PaymentSessionRegistry.removeSession(sessionId, sessionToCancel);
            if (!sessionToCancel.isActive()) {
                sessionToCancel.finish();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

        // Only for games configured in landscape: if the screen still measures taller than wide,
        // the root gets top padding of the status-bar height and bottom padding of that height
        // minus 5 px.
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

    private void finishPayment(PaymentSession sessionToCancel) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException ex) {
            Log.e(TAG, "关闭支付加载框失败", ex);
        }

        /// 释放支付渠道资源
        BasePayment channelToDestroy = paymentChannel;
        paymentChannel = null;
        if (channelToDestroy != null) {
            try {
                channelToDestroy.destroy();
            } catch (RuntimeException ex) {
                Log.e(TAG, "释放支付渠道资源失败", ex);
            }
        }
        // The field is cleared only if it still points at the session being finished, so a
        // different session is left alone.
        PaymentSessionRegistry.removeSession(sessionId, sessionToCancel);
        if (paymentSession == sessionToCancel) {
            paymentSession = null;
        }
        try {
            PelriTecPaymentMethodActivity.this.finish();
        } catch (RuntimeException ex) {
            Log.e(TAG, "关闭支付页面失败", ex);
        }
    }

    /**
     * State 4 means success, -4 an invalid or cancelled payment, 5 an operation that ended without
     * a confirmed result, as the messages passed in show.
     */
    final void onPayCallback(int state, Object data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posted to the main looper so field access and finish() happen on the UI thread.
            mainHandler.post(() -> onPayCallback(state, data));
            return;
        }
        // Results after onDestroy are dropped; otherwise the double-pay flag is cleared so another
        // channel can be tried.
        if (destroyed.get()) return;
        // 重置重复支付保护标记
        payInProgress.set(false);
        // 支付回调：状态码+提示信息（统一规范）
        PaymentSession targetSession = paymentSession;
        if (targetSession != null) {
            // Local copy so the finishPayment lambda releases exactly this session even if the
            // field changes before it runs; nothing is sent once the session is released.
            targetSession.dispatch(() -> finishPayment(targetSession), state, data);
        }
    }

    private void bindClickListeners() {
        // 支付详情界面关闭
        findViewById(PelriTecResourceUtil.getId(this, "paymentMethodAcClose")).setOnClickListener(v -> onPayCallback(-4, "支付取消"));
        // 支付渠道选择
        channelAdapter.setOnItemClickListener(this::startPay);
        // 展开渠道列表
        moreLayout.setOnClickListener(v -> {
            // Unfolding then setting the adapter again makes the list rebind with the hidden
            // channels; the button hides since nothing remains folded.
            channelAdapter.unfold();
            moreLayout.setVisibility(View.GONE);
            channelList.setAdapter(channelAdapter);
        });
        // 活动详情
        infoLayout.setOnClickListener(v -> {
            // The URL is read at click time, so it reflects the adapter's current state.
            String infoUrl = channelAdapter.getActivityDescUrl();
            if (!PelriTecUtils.isNullOrEmpty(infoUrl)) {
                PelriTecWebDialog dialog = new PelriTecWebDialog(this, "活动说明", infoUrl);
                dialog.show();
            }
        });
    }

    /**
     * 开始支付操作
     *
     * @param payChannel 支付渠道
     */
    private void startPay(PelriTecPayChannel payChannel) {
        // 防重复支付保护
        if (!payInProgress.compareAndSet(false, true)) {
            // Reached when an earlier startPay set the flag and no onPayCallback has cleared it
            // yet; the tap is dropped.
            Log.w(TAG, "支付操作正在进行中，忽略重复点击");
            return;
        }
        
        // 支付渠道非空检查
        if (payChannel == null) {
            Log.e(TAG, "支付渠道为空");
            // A null channel and missing payInfo both end through onPayCallback, which also clears
            // the flag just set.
            onPayCallback(-4, "支付渠道信息无效");
            return;
        }
        
        // 支付参数非空检查
        if (payInfo == null) {
            Log.e(TAG, "支付信息为空");
            onPayCallback(-4, "支付信息无效");
            return;
        }
        
        try {
            // The channel name is normalized before matching: "ali_pay" becomes "ALIPAY" and
            // selects Alipay, while a name without ALIPAY, such as "wx_pay" giving "WXPAY", goes
            // to the Ipaynow handler.
            String key = payChannel.getPayChannel().replace("_", "").toUpperCase(Locale.ENGLISH);
            String payMethod = "";
            if (key.contains("ALIPAY")) {
                payMethod = "ALIPAY";
            } else {
                payMethod = "NOWPAY";
            }
            Bundle extras = new Bundle();
            extras.putParcelable("channel", payChannel);
            extras.putString("payChannelType", payChannel.getPayChildChannel());
            extras.putString(PelriTecPaymentMethodActivity.EXTRA_PAYMENT_SESSION_ID, sessionId);

            switch (payMethod) {
                case "NOWPAY":
                    paymentChannel = new IpaynowPayment();
                    break;
                case "ALIPAY":
                    paymentChannel = new AlipayPayHandler();
                    break;
                default:
                    Log.d("PelriTecPayFactory", "未找到对应渠道：" + payMethod);
                    paymentChannel = null;
            }
            if (paymentChannel == null) {
                Log.e(TAG, "未找到对应渠道: " + payMethod);
                onPayCallback(-4, "未找到对应渠道:" + payMethod);
                return;
            }
            // Handler results are routed to onPayCallback, which copes with any calling thread.
            paymentChannel.pay(this, payInfo, extras, new IPelriTecCallBack() {
                @Override
                public void callBack(int payState, Object state) {
                    PelriTecPaymentMethodActivity.this.onPayCallback(payState, state);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "启动支付异常", e);
            // Any exception while building or starting the handler, including a null channel name,
            // ends the payment as -4.
            onPayCallback(-4, "启动支付失败");
        }
    }


}
