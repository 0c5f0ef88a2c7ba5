package com.pelritec.sdk.payment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.pelritec.sdk.utils.PelriTecUtils;
import com.shlogin.sdk.OneKeyLoginManager;
import com.shlogin.sdk.listener.OneKeyLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

/** One‑tap login SDK callback bridge. */
final class FastLoginListener implements OneKeyLoginListener {

	final OneKeyLoginHelper.LoginAuthCallback callback;
	final Activity activity;

	FastLoginListener(FragmentActivity activity, OneKeyLoginHelper.LoginAuthCallback callback) {
		this.callback = callback;
		this.activity = activity;
	}

	/**
	 * SDK callback. code == 1000 means success; otherwise error.
	 */
	@Override
	public final void getOneKeyLoginStatus(int code, String msg) {
		if (code == 1000) {
			// authorization success
			Log.d("PelriTecFastPhoneLoginUti", "getOneKeyLoginStatus: success");

			String opToken = parseToken(msg);

			if (PelriTecUtils.isNullOrEmpty(opToken)) {
				callback.onFailure(msg);
			} else {
				callback.onSuccess(opToken, getOperatorName(activity));
			}

		} else {
			// authorization failed
			Log.w("PelriTecFastPhoneLoginUti", "getOneKeyLoginStatus: " + code + " " + msg);
			callback.onFailure(msg);
		}
	}

	/**
	 * Reads the token from the SDK's result JSON; empty if it cannot be parsed.
	 */
	private static String parseToken(String json) {
		String token = "";
		try {
			JSONObject loginResult = new JSONObject(json);
			token = loginResult.optString("token");
		} catch (JSONException e) {
			android.util.Log.e("PelriTecFastPhoneLoginUti", "parseToken failed", e);
		}
		return token;
	}

	/** Maps the SDK's operator type to the carrier's display name. */
	private static String getOperatorName(Context ctx) {
		String type = OneKeyLoginManager.getInstance().getOperatorType(ctx.getApplicationContext());
		if ("CMCC".equals(type)) {
			return "中国移动";
		}
		if ("CUCC".equals(type)) {
			return "中国联通";
		}
		if ("CTCC".equals(type)) {
			return "中国电信";
		} else {
			return "default";
		}
	}


}
