/*
 * Runs a fixed-amount payment in two asynchronous steps: create an order on the game center
 * service, then launch the frame layer's payment UI with the returned order. A per-call Request
 * holds a copy of the payment parameters and an atomic phase. The phase moves INIT to PAYING to
 * DONE, or straight from INIT to DONE when ordering fails. Each move is a compareAndSet, so the
 * caller's callback fires at most once. Unfixed-amount payments report an unknown result
 * immediately.
 */
package com.pelritec.game;

import android.app.Activity;
import android.content.Context;

import com.gartevia.core.network.BaseObserver;
import com.gartevia.frame.FrameApiProxy;
import com.gartevia.frame.inf.IFramePayCallback;
import com.gartevia.sdk.config.SdkRuntimeParams;
import com.gartevia.sdk.constant.Currency;
import com.gartevia.sdk.engine.GameCenterEngine;
import com.gartevia.sdk.pojo.CreateOrder;
import com.gartevia.sdk.pojo.request.GameOrderReq;
import com.gartevia.sdk.pojo.request.LastPayRes;
import com.pelritec.game.interf.SGPayCallBackInf;
import com.pelritec.game.model.SGPayParam;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.utils.SGMoneyUtils;
import com.pelritec.sdk.engine.PelriTecCore;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicInteger;

public class GARTEVIACharger extends SGChargerCommon {

	@Override
	public void payFixed(Context context, SGPayParam sgPayParam) {
		Request request = new Request(sgPayParam);
		SGPayParam param = request.param;

		// 下单
		GameOrderReq orderReq = newOrderRequest();
		orderReq.setThirdOrderId(param.getThird_order_id());
		orderReq.setGoodsId(param.getGoods_id());
		orderReq.setGoodsName(param.getGoods_name());
		// The amount is sent in fen as an int, and the currency is always CNY here, whatever the
		// parameter's own currency is.
		orderReq.setAmount(param.getAmount().valueOfRMBFen().intValue());
		orderReq.setQuantity(param.getQuantity());
		orderReq.setCurrency(Currency.CNY.getCurrency());
		orderReq.setPayExt(param.getPay_ext());

		requestOrder(orderReq, new BaseObserver<CreateOrder>() {

			@Override
			protected void onFailure(int code, String errMsg) {
				request.orderFailed();
			}

			@Override
			public void onSuccess(CreateOrder createOrder) {
				// A repeated success, or one arriving after a failure, finds the phase no longer
				// INIT and is ignored.
				if (!request.phase.compareAndSet(Request.phase_INIT, Request.phase_PAYING)) {
					return;
				}
				createOrder.setGoodsName(orderReq.getGoodsName());
				createOrder.setCurrency(orderReq.getCurrency());
				// 精确计算出道具数量, 计算不出则指定为 1
				int quantity = Math.max(createOrder.getAmount()/10, 1);
				createOrder.setQuantity(quantity);
				// 道具 id 指定为 1
				createOrder.setGoodsNum(1);
				gBoxPay(context, createOrder, request);
			}

			@Override
			public void onError(Throwable e) {
				request.orderFailed();
			}

		});
	}

	private void gBoxPay(Context context, CreateOrder createOrder, Request request) {
		request.param.setDeliver_url(createOrder.getDeliverUrl());
		request.param.setOrderId(createOrder.getOrderId());
		launchPay(context, createOrder, new IFramePayCallback() {
			@Override
			public void scanPayComplete() {
			}

			@Override
			public void onPay(boolean paySucc, String msg) {
				// Only the first pay result moves PAYING to DONE; any later one is dropped.
				if (!request.phase.compareAndSet(Request.phase_PAYING, Request.phase_DONE)) {
					return;
				}
				if (paySucc) {
					// notifyResult sits in finally, so the caller still receives succ even if
					// reporting throws.
					try {
						// 支付成功
						reportSuccess(request.param);
					} finally {
						request.notifyResult(SGResult.succ);
					}
				} else {
					// A failed payment reaches the caller as unknown, not as a definite failure.
					request.notifyResult(SGResult.unknown);
				}
			}
		});
	}

	@Override
	public void payUnFixed(Context context, SGPayParam sgPayParam) {
		if (sgPayParam.getPayCallback() != null) {
			sgPayParam.getPayCallback().onPay(SGResult.unknown);
		}
	}

	GameOrderReq newOrderRequest() {
		GameOrderReq orderReq = new GameOrderReq();
		orderReq.setUid(SdkRuntimeParams.INSTANCE.getLoginUser().getUid());
		orderReq.setOpenId(SdkRuntimeParams.INSTANCE.getLoginUser().getGuid());
		orderReq.setSandBox(false);
		return orderReq;
	}

	void requestOrder(GameOrderReq orderReq, BaseObserver<CreateOrder> observer) {
		Observable createOrderObservable = GameCenterEngine.Companion.getInstance().getService()
				.createOrder(orderReq);
		GameCenterEngine.Companion.getInstance().request(createOrderObservable, observer);
	}

	void launchPay(Context context, CreateOrder createOrder, IFramePayCallback iFramePayCallback) {
		// The context is cast to Activity, so payFixed needs an Activity or this throws
		// ClassCastException.
		FrameApiProxy.getInstance().accountApi().pay((Activity) context, createOrder, iFramePayCallback);
	}

	void reportSuccess(SGPayParam param) {
		LastPayRes result = SdkRuntimeParams.INSTANCE.getLastPayRes();
		// Reporting needs both a registered report handler and a stored last pay result; that
		// result's order id is saved before the handler runs.
		if (SGGameProxy.instance().getReportMethodInf() != null && result != null) {
			PelriTecCore.getInstance().setOrderId(result.getOrder().getOrderId());
			SGGameProxy.instance().getReportMethodInf().onPaySuccess(param);
		}
	}

	private static final class Request {
		final static int phase_INIT = 0;
		final static int phase_PAYING = 1;
		final static int phase_DONE = 2;

		final AtomicInteger phase = new AtomicInteger(phase_INIT);
		final SGPayParam param;
		final SGPayCallBackInf callback;

		Request(SGPayParam sgPayParam) {
			this.callback = sgPayParam.getPayCallback();
			// Copying the parameters, with the amount rebuilt from its fen value, means the
			// deliver URL and order id set in gBoxPay go onto this copy, not the caller's object.
			this.param = new SGPayParam(
					SGMoneyUtils.createFromRMBFen(sgPayParam.getAmount().valueOfRMBFen()),
					sgPayParam.getPay_ext(),
					sgPayParam.getGoods_id(),
					sgPayParam.getGoods_name(),
					sgPayParam.getQuantity(),
					sgPayParam.getThird_order_id(),
					sgPayParam.getCurrency(),
					this.callback);
			this.param.setDesc(sgPayParam.getDesc());
		}

		void orderFailed() {
			if (phase.compareAndSet(phase_INIT, phase_DONE)) {
				notifyResult(SGResult.unknown);
			}
		}

		void notifyResult(SGResult result) {
			if (callback != null) {
				callback.onPay(result);
			}
		}
	}
}
