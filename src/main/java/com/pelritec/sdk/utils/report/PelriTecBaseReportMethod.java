/*
 * Base for channel-specific report methods. Subclasses supply the channel and the config-skipping
 * step, while the inherited methods forward init, registration, payment and custom events to the
 * shared ReportEngine. Each instance owns a config loader, given the engine and this instance, and
 * a payment status checker built around a listener that points back here. Money reports go through
 * the checker only once server config is ready; all other events post straight to the engine.
 */
package com.pelritec.sdk.utils.report;

import android.os.Bundle;

public abstract class PelriTecBaseReportMethod {

    private final PayStatusChecker mPaymentReportWorkflow;

    final ReportEngine mReportEngine;
    final ReportConfigLoader mReportConfigController;

    protected PelriTecBaseReportMethod() {
        // The engine is a process-wide singleton, so every instance shares its send queue and its
        // ad type.
        mReportEngine = ReportEngine.getInstance();
        mReportConfigController = new ReportConfigLoader(mReportEngine, this);
        mPaymentReportWorkflow = new PayStatusChecker(
                new BaseReportListener(this),
                new DefaultReportNetwork(),
                new ReportScheduler(),
                new ReportNoOpSink(),
                new ReportNoOpTracker()
        );
    }


    /**
     * 获取配置选项
     */
    public void getReportConfig(Bundle outBundle) {
        mReportConfigController.loadConfig(outBundle);
    }

    /**
     * 跳过打点配置阶段
     */
    protected abstract void skipReportConfig();

    /**
     * 设置渠道
     */
    protected abstract String setChannel();

    /**
     * 设置是否读取AndroidManifest数据
     */
    public void setReadAMData(boolean isOpen){
        mReportConfigController.setEnabled(isOpen);
    }

    /**
     * 读取AndroidManifest状态
     */
    protected boolean readAndroidManifestState() {
        return mReportConfigController.isEnabled();
    }

    /**
     * 读取服务器打点配置状态
     */
    protected boolean redServerReportState() {
        return mReportConfigController.isConfigReady();
    }

    /**
     * 初始化第三方
     */
    protected void initOtherSDK() {
        mReportConfigController.markActivated();
        // The numeric event codes here are 1 on init, 2 on register and 3 on pay. Only 3 fills in
        // an order id and an amount.
        mReportEngine.reportEvent(1, "", 0, "");
    }

    /**
     * 第三方渠道注册接口
     */
    protected void upRegister(Bundle bundle) {
        // This overload ignores the bundle and leaves the upload to the config loader. The
        // no-argument overload instead posts event 2 directly.
        mReportConfigController.uploadRegister();
    }

    /**
     * 第三方渠道注册接口
     */
    protected void upRegister() {
        mReportEngine.reportEvent(2, "", 0, "");
    }

    /**
     * 第三方渠道付费接口
     */
    protected void upPay(Bundle bundle, int money) {
        // A missing order_id key yields null here. The engine then skips null values, so the form
        // is sent without an order_id field.
        String orderId = bundle.getString("order_id");
        mReportEngine.reportEvent(3, orderId, money, "");
    }

    /**
     * 付费接口
     */
    protected void upMoney(Bundle bundle) {
        if (!redServerReportState()) {
            return;
        }
        // getInt yields 0 when pay_money is absent, giving the amount text "0". The bundle is
        // copied so that later changes by the caller do not reach the checker.
        String money = String.valueOf(bundle.getInt("pay_money"));
        mPaymentReportWorkflow.reportPayInfo(money, new Bundle(bundle));
    }

    /**
     * 自定义打点数据上报
     * 传入Bundle
     */
    public void reportCustomData(Bundle bundle) {
        mReportEngine.reportBundle(bundle);
    }

    /**
     * 自定义打点数据上报
     */
    public void reportCustomData(int type, String result) {
        mReportEngine.reportEvent(type, "", 0, result);
    }
    
    /**
     * Holds the owning report method so that callbacks given only the checker can reach its config
     * loader and report calls.
     */
    final class BaseReportListener implements ReportListener {
        final PelriTecBaseReportMethod owner;

        BaseReportListener(PelriTecBaseReportMethod owner) {
            this.owner = owner;
        }
    }
}
