/*
 * Runs one Ipaynow payment at a time. prepare claims a static slot and sets up the plugin and its
 * loading dialog, launchPayChannel picks a path from the channel strings, and release tears the
 * plugin down and frees the slot. QR code, wap and v2 channels open in-app activities for a
 * result, while any other channel hands post_str to the plugin, whose result receiver maps
 * response codes to dispatchResult. The paying flag links prepare and release so that each claim
 * of the slot is freed only once.
 */
package com.pelritec.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelritec.sdk.model.PelriTecPayChannel;
import com.pelritec.sdk.view.activity.PelriTecScanCodeActivity;
import com.pelritec.sdk.view.activity.PelriTecWebActivity;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

import java.net.URLDecoder;

import lombok.SneakyThrows;

import org.json.JSONObject;

/** Ipaynow plugin payment. Supports QR code, web page, and native plugin pay channels. */
public final class IpaynowPayment extends BasePayment {

	/**
	 * Static, so every instance shares it; prepare throws when trySet refuses this instance.
	 */
	private static final SingleSlotGuard paymentGuard = new SingleSlotGuard();

	private IpaynowPlugin plugin;
	private IpaynowLoading loading;
	/**
	 * True from a successful slot claim until release, so repeated release calls return at once.
	 */
	private boolean paying;

	/**
	 * Only respCode "00" dispatches 4. "01", "02" and any other code dispatch -4 with different
	 * messages, and a null response goes to reportError.
	 */
	private final ReceivePayResult resultReceiver = new ReceivePayResult() {
		@Override
		public void onIpaynowTransResult(ResponseParams rs) {
			if (rs == null) {
				reportError("支付结果无效", null);
				return;
			}
			String respCode = rs.respCode;
			if ("00".equals(respCode)) {
				dispatchResult(4, "交易状态:成功");
			} else if ("02".equals(respCode)) {
				dispatchResult(-4, "交易状态:取消");
			} else if ("01".equals(respCode)) {
				Log.e("PelriTecNOWPAY", "支付失败: errorCode=" + rs.errorCode);
				dispatchResult(-4, "交易状态:失败");
			} else {
				Log.e("PelriTecNOWPAY", "支付结果未知: respCode=" + respCode);
				dispatchResult(-4, "交易状态:未知");
			}
		}

		@Override
		public void onPluginError(Throwable e) {
			reportError("支付插件错误", e);
		}
	};

	/** Initializes the Ipaynow plugin and sets up the loading UI. */
	@Override
	protected void prepare(Activity activity) {
		if (!paymentGuard.trySet(this)) {
			throw new IllegalStateException("已有支付正在进行");
		}
		// Set before init so that the release call in the catch below does not return early and
		// still frees the slot.
		paying = true;
		try {
			plugin = IpaynowPlugin.getInstance().init(activity);
			loading = plugin.getDefaultLoading();
			loading.setLoadingMsg("正在生成订单");
		} catch (RuntimeException e) {
			release();
			throw e;
		}
	}

	/** Idempotent teardown of the Ipaynow plugin instance; frees the global payment slot. */
	@Override
	protected void release() {
		if (!paying) {
			return;
		}
		// The finally block clears the fields and frees the slot even when onActivityDestroy
		// throws.
		try {
			IpaynowPlugin p = plugin;
			if (p != null) {
				p.onActivityDestroy();
			}
		} finally {
			plugin = null;
			loading = null;
			paying = false;
			paymentGuard.clear(this);
		}
	}

	@Override
	protected void initChannel() {
		if (loading != null) {
			loading.show();
		}
	}

	@Override
	protected void dismissLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
	}

	@Override
	protected void launchPayChannel(JSONObject data, PelriTecPayChannel channel, String orderId) {
		// The checks run in order. A child channel that contains both "qrcode" and "wap" takes the
		// QR path, and any child-channel match wins over a payChannel that contains "v2".
		String payChildChannel = channel.getPayChildChannel();
		String payChannel = channel.getPayChannel();

		// QR code payment
		if (payChildChannel != null && payChildChannel.contains("qrcode")) {
			payQrCode(orderId, data);
			return;
		}
		// wap page payment
		if (payChildChannel != null && payChildChannel.contains("wap")) {
			String referer = data.optString("referer", "");
			payWeb(data, "网页支付", "nowPay", referer);
			return;
		}
		// v2 channel page payment
		if (payChannel != null && payChannel.contains("v2")) {
			String referer = data.optString("referer", "");
			payWeb(data, "App支付", null, referer);
			return;
		}
		// Native plugin pay
		String postStr = data.optString("post_str", "");
		if (TextUtils.isEmpty(postStr)) {
			reportError("订单信息无效", null);
			return;
		}
		// Closes the order loading shown by initChannel before the plugin call, which installs the
		// plugin's default loading as its custom loading.
		dismissLoading();
		plugin.setCustomLoading(plugin.getDefaultLoading())
				.setCallResultReceiver(resultReceiver)
				.pay(postStr);
	}

	/** QR code payment — opens the in-app scan code page. */
	@SneakyThrows
	private void payQrCode(String orderId, JSONObject data) {
		// Decoding happens before the empty check, so an absent img_src decodes to an empty string
		// and is reported as invalid. SneakyThrows lets the checked encoding exception from decode
		// pass without being declared.
		String imgSrc = URLDecoder.decode(data.optString("img_src", ""), "UTF-8");
		if (TextUtils.isEmpty(imgSrc)) {
			reportError("二维码订单信息无效", null);
			return;
		}
		runSafely(() -> {
			Activity act = getActivity();
			Intent i = new Intent(act, PelriTecScanCodeActivity.class);
			Bundle b = new Bundle();
			b.putString("code", imgSrc);
			b.putString("payment_order_id", orderId);
			i.putExtras(b);
			// Request code 1000 marks the QR page result; payWeb uses 1001.
			act.startActivityForResult(i, 1000);
		});
	}

	/** Web page payment — opens the in-app web page. */
	private void payWeb(JSONObject data, String title, String payChannel, String referer) {
		String tn = data.optString("tn", "");
		if (TextUtils.isEmpty(tn)) {
			reportError("网页支付参数无效", null);
			return;
		}
		runSafely(() -> {
			Activity act = getActivity();
			Intent i = new Intent(act, PelriTecWebActivity.class);
			Bundle b = BundleUtils.createBundle("openUrl", tn, "webTitle", title);
			// The wap path passes "nowPay" here; the v2 path passes null and so sends no
			// payChannel extra.
			if (payChannel != null) {
				b.putString("payChannel", payChannel);
			}
			if (!TextUtils.isEmpty(referer)) {
				b.putString("referer", referer);
			}
			i.putExtras(b);
			act.startActivityForResult(i, 1001);
		});
	}

	@Override
	protected String getLogTag() {
		return "PelriTecNOWPAY";
	}
}
