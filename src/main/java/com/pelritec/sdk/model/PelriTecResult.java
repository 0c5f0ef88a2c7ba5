/*
 * Pairs an integer result code with a message. isOK is true only when the code equals
 * PelriTecConstant.CODE_SUCC. A fresh no-argument instance starts at CODE_UNKNOWN_ERR with a null
 * message. The static jsonFormat methods turn a code and message into a JSON string with the keys
 * code and msg.
 */
package com.pelritec.sdk.model;

import com.pelritec.sdk.PelriTecConstant;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecResult {
	private int code = PelriTecConstant.CODE_UNKNOWN_ERR;
	private String msg;

	public static String jsonFormat(int errorCode) {
		return jsonFormat(errorCode, null, null);
	}

	public static PelriTecResult withCodeMsg(int errorCode, String errorMsg, String errorDesc) {
		return new PelriTecResult(errorCode, errorMsg, errorDesc);
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isOK() {
		return this.code == PelriTecConstant.CODE_SUCC;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCodeMsg(int code) {
		setCodeMsg(code, "");
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * The constructor replaces a null msg, so both keys are always present. Example: jsonFormat(3)
	 * gives code 3 and msg "error(code:3)". Key order follows the Bundle's key set. The desc
	 * argument does not reach the output.
	 */
	public static String jsonFormat(int code, String msg, String desc) {
		Bundle bundle = new Bundle();
		PelriTecResult result = new PelriTecResult(code, msg, desc);
		bundle.putInt("code", result.code);
		bundle.putString("msg", result.msg);
		JSONObject jsonObject = new JSONObject();
		for (String s : bundle.keySet()) {
			try {
				jsonObject.put(s, bundle.get(s));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return jsonObject.toString();
	}

	public void setCodeMsg(int code, String msg) {
		this.code = code;
		// Only null is replaced. An empty string is kept, so setCodeMsg(int) leaves msg as "",
		// while the one-int constructor produces "error(code:N)".
		this.msg = msg == null ? "error(code:" + code + ")" : msg;
	}

	public PelriTecResult() {
	}

	public PelriTecResult(int code) {
		setCodeMsg(code, null);
	}

	/**
	 * desc is accepted but not stored.
	 */
	public PelriTecResult(int code, String msg, String desc) {
		setCodeMsg(code, msg);
	}
}
