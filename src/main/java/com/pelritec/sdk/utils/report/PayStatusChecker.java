/*
 * Polls the server for one order's payment status and reports paid orders. queryOrderIfValid opens
 * a session in SessionTracker, and queryOrderStatus then calls PelriTecCore.orderQuery. When
 * pay_status is 2, it reports through the owner's upPay, clears the stored order id if it still
 * matches and ends the session. Any other status, a parse failure or a request error raises the
 * attempt count and schedules another query through ReportScheduler with a growing delay, up to 10
 * attempts. reportPayInfo separately sends the pay amount and order id once the report config is
 * ready.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.engine.PelriTecConstantHost;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.engine.PelriTecHttpClient;
import com.pelritec.sdk.model.PelriTecConfig;

final class PayStatusChecker {

    /**
     * Declared as ReportListener, but the constructor only accepts a BaseReportListener, which the
     * casts below rely on.
     */
    final ReportListener method;
    private final ReportNetwork orderHelper;
    private final ReportScheduler scheduler;
    private final ReportNoOpSink log;
    private final ReportNoOpTracker parser;
    /**
     * Also the monitor for the check-then-increment of a session's attempt count in the failure
     * paths.
     */
    private final SessionTracker retryTracker;

    PayStatusChecker( PelriTecBaseReportMethod.BaseReportListener method, DefaultReportNetwork orderHelper, ReportScheduler scheduler, ReportNoOpSink logger, ReportNoOpTracker parser ) {

        this.method = method;
        this.orderHelper = orderHelper;
        this.scheduler = scheduler;
        this.log = logger;
        this.parser = parser;
        this.retryTracker = new SessionTracker();
    }


    private void queryOrderStatus( final Bundle bundle, final int cxPlatform, final ReportSession session )
    {

        // Stops when this session is no longer current or has reached 10 attempts; for example, an
        // attempt count of 10 makes canRetry false.
        boolean canRetry = false;
        synchronized( retryTracker )
        {
            if( retryTracker.isCurrent( session ) &&
                    session.getAttemptCount() < 10 )
            {
                canRetry = true;
            }
        }

        if( !canRetry )
        {
            Log.w( "PelriTecBaseReportMethod", "订单查询已失效或达到最大重试次数: " + session.getSessionId( ) );
            return;
        }

        // Rechecked on every retry, since the order id can become invalid while a retry waits.
        if( PelriTecCore.getInstance().isInvalidOrderId( session.getSessionId( ) ) )
        {
            Log.w( "PelriTecBaseReportMethod", "订单ID无效，停止重试" );
            return;
        }

        // The loader's application context, which is null if loadConfig found no activity.
        final Context context = ( ( PelriTecBaseReportMethod.BaseReportListener ) method ).owner.mReportConfigController.getAppContext( );
        final String orderId = session.getSessionId( );

        PelriTecCore.getInstance().orderQuery( context, orderId, new PelriTecDelegateCallBack.CommonResult( )
        {
            @Override
            public void onComplete( PelriTecDataJson pelriTecDateJson, Bundle pelriTecDataDic )
            {
                // Answers for a session that is no longer current are ignored, so they neither
                // report nor reschedule.
                if( !retryTracker.isCurrent( session ) )
                {
                    return;
                }

                try
                {
                    int payStatus;
                    try
                    {
                        // A missing pay_status defaults to 1, which is treated as unpaid and
                        // retried.
                        payStatus = pelriTecDateJson.getJsonObject().optInt( "pay_status", 1 );
                    }
                    catch( Exception e )
                    {
                        // Rethrown so the outer catch handles it like any other failure: log,
                        // raise the count, retry.
                        throw new RuntimeException( e );
                    }

                    if( 2 == payStatus )
                    {
                        ( ( PelriTecBaseReportMethod.BaseReportListener ) method ).owner.upPay( bundle, cxPlatform );

                        /** 清除订单ID */
                        if (session.getSessionId().equals(PelriTecCore.getInstance().getOrderId())) {
                            // Cleared only when the stored id is still this session's, so an id
                            // stored later for another order stays.
                            PelriTecCore.getInstance().clearOrderId();
                        }
                        retryTracker.endSession(session);
                    }
                    else
                    {
                        // The returned count sets the delay of the next query in scheduleRetry.
                        int nextAttempt = retryTracker.nextAttempt(session);
                        Log.d( "PelriTecBaseReportMethod", "支付未完成，重试次数: " + nextAttempt );
                        scheduleRetry( bundle, cxPlatform, session, nextAttempt );
                    }

                }
                catch( Exception e )
                {
                    Log.e( "PelriTecBaseReportMethod", "查询订单状态异常", e );
                    // -1 when the session stopped being current meanwhile; scheduleRetry drops
                    // negative counts, so no retry is queued.
                    int nextAttempt;
                    synchronized (retryTracker) {
                        if (retryTracker.isCurrent(session)) {
                            nextAttempt = session.incrementAttemptCount();
                        } else {
                            nextAttempt = -1;
                        }
                    }
                    scheduleRetry( bundle, cxPlatform, session, nextAttempt );
                }
            }

            @Override
            public void onError( Context context, int errorCode, String errorMessage )
            {
                if( !retryTracker.isCurrent( session ) )
                {
                    return;
                }

                Log.e( "PelriTecBaseReportMethod", "查询订单失败: " + errorMessage );

                int nextAttempt;
                synchronized (retryTracker) {
                    if (retryTracker.isCurrent(session)) {
                        nextAttempt = session.incrementAttemptCount();
                    } else {
                        nextAttempt = -1;
                    }
                }
                scheduleRetry( bundle, cxPlatform, session, nextAttempt );

            }
        } );
    }


    /**
     * Sends uid, pay amount and the order id held in PelriTecCore; skipped until the config is
     * ready. The answer goes to PaymentReportCallback with the same bundle and order id.
     */
    final void reportPayInfo( final String payMoney, final Bundle bundle )
    {
        final PelriTecBaseReportMethod.BaseReportListener baseMethod = ( PelriTecBaseReportMethod.BaseReportListener ) method;
        if( !baseMethod.owner.mReportConfigController.isConfigReady() )
        {
            return;
        }

        final String orderId = PelriTecCore.getInstance().getOrderId();

        // Copied so the added keys stay out of the loader's stored config bundle.
        Bundle mParam = new Bundle(baseMethod.owner.mReportConfigController.getConfigBundle());
        mParam.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        mParam.putString("pay_money", payMoney);
        mParam.putString("order_id", orderId);

        PaymentReportCallback mResultCallback = new PaymentReportCallback(PayStatusChecker.this, bundle, orderId);

        final String mPelriTecPayInfo = PelriTecConstantHost.host("https://adv.report-api.example/v2/api/reportPayInfo");

        new PelriTecHttpClient().getAsync(mPelriTecPayInfo, mParam, new ReportConfigCallback(mResultCallback));
    }

    static void queryOrderIfValid(PayStatusChecker checker, Bundle bundle, int cxPlatform, String orderId) {
        if (PelriTecCore.getInstance().isInvalidOrderId(orderId)) {
            Log.w( "PelriTecBaseReportMethod", "订单ID无效，跳过查询");
            return;
        }

        // Each call opens a new session for this order before its first query.
        ReportSession session = checker.retryTracker.newSession(orderId);
        checker.queryOrderStatus( bundle, cxPlatform, session );
    }

    private void scheduleRetry( final Bundle bundle, final int cxPlatform, final ReportSession session, int attemptCount )
    {
        // A negative count means the session is no longer current, and 10 or more means the cap is
        // reached.
        if( attemptCount < 0 || attemptCount >= 10 )
        {
            return;
        }

        // Exponential backoff starting at 1s, capped at 30s
        long delay = 1000L * ( 1L << attemptCount );
        // Worked values: attempt 0 gives 1000 ms, 1 gives 2000, 3 gives 8000, 4 gives 16000, and 5
        // gives 32000, capped to 30000 like every attempt up to 9.
        delay = Math.min( delay, 30000L );

        final long finalDelay = delay;
        // The retry keeps the same session, so queryOrderStatus drops it at its first check if
        // that session is no longer current.
        scheduler.postDelayed( () -> queryOrderStatus( bundle, cxPlatform, session ), finalDelay );
    }

}
