/*
 * Carries a result code with a message and a localized message, and fills in missing text when
 * built. setCodeMsg is the single point where every constructor and factory sets the fields.
 * jsonFormat turns a code and its messages into a JSON string with status, message and lang at the
 * top level, plus an info object repeating status and message.
 */
package com.pelritec.game.model;

import android.os.Bundle;

import com.pelritec.sdk.utils.SGUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用返回结果
 */
public class SGResult {
	
	/**
	 * Shared public static instances. Calling setCodeMsg on one changes it for every holder.
	 */
	public static SGResult succ = new SGResult(SGConst.CODE_SUCC, "succ");
	public static SGResult unknown = new SGResult(SGConst.CODE_UNKNOWN_ERR, "unknown");
	public static SGResult withCode(int code){
		return new SGResult(code);
	}
	public static SGResult withCodeMsg(int code, String msg){
		return new SGResult(code, msg);
	}
	public static SGResult withCodeMsg(int code, String msg, String msgLocal){
		return new SGResult(code, msg, msgLocal);
	}
	public static SGResult withCodeMsgLocal(int code, String msgLocal){
		return new SGResult(code, null, msgLocal);
	}
	public static String jsonFormat(int code, String msg, String msgLocal){
		Bundle bundle = new Bundle();
		// The temporary SGResult applies the same fallbacks, so jsonFormat(7) yields message and
		// lang both "error(code:7)".
		SGResult jret = new SGResult(code, msg, msgLocal);
		bundle.putInt("status", jret.code);
		bundle.putString("message", jret.msg);
		bundle.putString("lang", jret.msgLocal);
		
		JSONObject result = new JSONObject();
		for(String key : bundle.keySet()){
			try {
				result.put(key, bundle.get(key));
			} catch (JSONException e) {

			}
			
		}
		try {	
			JSONObject info = new JSONObject();
			info.put("status", jret.code);
			info.put("message", jret.msg);
			result.put("info", info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return result.toString();
	}
	public static String jsonFormat(int code){
		return jsonFormat(code, null, null);
	}
	
	private HashMap<String, String> codeMessages = new HashMap<String,String>();
	private int code = SGConst.CODE_UNKNOWN_ERR;
	private String msg = "";
	private String msgLocal = "";

	/**
	 * The no-arg constructor skips setCodeMsg and keeps the field defaults: unknown-error code,
	 * with "" for both messages.
	 */
	public SGResult() {

	}

	public SGResult(int _code) {

		setCodeMsg(_code, null, null);
	}

	public SGResult(int _code, String _msg) {
		setCodeMsg(_code, _msg, null);
	}

	public SGResult(int _code, String _msg, String msgLocal) {
		setCodeMsg(_code, _msg, msgLocal);
	}

	public int getCode() {
		return code;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public String getMsgLocal(){
		return msgLocal;
	}
	
	public boolean isOK() {
		return code == SGConst.CODE_SUCC;
	}


	/**
	 * Passes "" as the message, which is kept as is, so only msgLocal falls back to
	 * "error(code:N)".
	 */
	public void setCodeMsg(int _code) {
		setCodeMsg(_code, "");
	}


	public void setCodeMsg(int _code, String _msg) {
		
		this.setCodeMsg(_code, _msg, "");
	}
	public void setCodeMsg(int _code, String _msg, String msgLocal) {
		this.code = _code;
		// Only null is replaced. An empty message stays empty.
		this.msg = _msg == null?"error(code:"+_code+")":_msg;
		this.msgLocal = msgLocal;
		// When no local text is given, a codeMessages entry for the code is tried first, then msg,
		// then "error(code:N)". For example, code 5 with msg null and msgLocal null ends with both
		// messages "error(code:5)".
		if(SGUtils.isNullOrEmpty(msgLocal)){
			
			String scode = Integer.toString(this.code);
			String msgLocal2 = "";
			if(this.codeMessages.containsKey(scode)){
				msgLocal2 = this.codeMessages.get(scode);
			}
			this.msgLocal = msgLocal2;
			
			
			if(SGUtils.isNullOrEmpty(this.msgLocal)){
				if(SGUtils.isNullOrEmpty(this.msg)){
					this.msgLocal = "error(code:"+_code+")";
				}else{
					this.msgLocal = this.msg;
				}
			}
		}
	}
}
