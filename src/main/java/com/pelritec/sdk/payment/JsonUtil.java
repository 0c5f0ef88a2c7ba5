package com.pelritec.sdk.payment;

import android.os.Bundle;

import com.pelritec.sdk.utils.PelriTecUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

	/** Returns true if the string is valid JSON object or array. */
	public static boolean isJson(String value) {
		if (PelriTecUtils.isNullOrEmpty(value)) {
			return false;
		}
		try {
			new JSONObject(value);
		} catch (JSONException ex) {
			try {
				new JSONArray(value);
			} catch (JSONException ex1) {
				return false;
			}
		}
		return true;
	}

	/** Converts a bundle to its JSON string representation. */
	public static String bundleToJson(Bundle bundle) {
		JSONObject jsonObject = new JSONObject();
		for (String key : bundle.keySet()) {
			try {
				jsonObject.put(key, bundle.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject.toString();
	}
}
