/*
 * Holds one purchase request: amount, currency, product, quantity, extra data, callback, plus
 * order fields filled in later. The constructor sets the fields a caller knows up front, while
 * orderId, deliverUrl and prepareOrder stay null until their setters run.
 */
package com.pelritec.game.model;

import com.pelritec.game.interf.SGPayCallBackInf;
import com.pelritec.game.utils.SGMoneyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付参数
 */
public class SGPayParam {
	
	private SGMoneyUtils amount;
	
	private String currency;
	private String deliverUrl;
	private String desc;
	private String goodsId;
	private String goodsName;
	private String orderId;
	private String payExt;
	private SGPayCallBackInf payCallback;
	private JSONObject prepareOrder;
	private String thirdOrderId;
	private int quantity;
	
	/**
	 * The _orderId argument goes into thirdOrderId, not orderId, so getOrderId returns null until
	 * setOrderId is called.
	 */
	public SGPayParam(SGMoneyUtils _amount, String _extras, String _productId, String _productName, int _productCount,
            String _orderId, String currency, SGPayCallBackInf _callback){
		amount = _amount;
		payExt = _extras;
		goodsId = _productId;
		goodsName = _productName;
		quantity = _productCount;
		thirdOrderId = _orderId;
		this.currency = currency;
		payCallback = _callback;
		
		// desc is built from name and count, so product "Gem" with count 3 gives "Gemx3".
		// setProductName and setQuantity do not rebuild it.
		desc = _productName+"x"+_productCount;
	}
	
	
	public SGMoneyUtils getAmount() {
		return amount;
	}


	public String getCurrency() {
		return currency;
	}


	public String getDeliver_url() {
		return deliverUrl;
	}


	public String getDesc() {
		return desc;
	}


	public String getGoods_id() {
		return goodsId;
	}


	public String getGoods_name() {
		return goodsName;
	}


	public String getOrderId() {
		return orderId;
	}


	public SGPayCallBackInf getPayCallback() {
		return payCallback;
	}


	public String getPay_ext() {
		return payExt;
	}


	public JSONObject getPrepare_order() {
		return prepareOrder;
	}


	public int getQuantity() {
		return quantity;
	}


	public String getThird_order_id() {
		return thirdOrderId;
	}


	public void setAmount(SGMoneyUtils amount) {
		this.amount = amount;
	}


	public void setCurrency(String currency) {
		this.currency = currency;
	}


	public void setDeliver_url(String deliver_url) {
		this.deliverUrl = deliver_url;
	}


	public void setDesc(String desc) {
		this.desc = desc;
	}


	public void setGoods_id(String goods_id) {
		this.goodsId = goods_id;
	}


	public void setGoods_name(String goods_name) {
		this.goodsName = goods_name;
	}


	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}


	public void setPayCallback(SGPayCallBackInf payCallback) {
		this.payCallback = payCallback;
	}


	public void setPay_ext(String pay_ext) {
		this.payExt = pay_ext;
	}


	/**
	 * Parses the text as JSON. Text that is not a valid JSON object leaves prepareOrder null
	 * rather than throwing, so readers of getPrepare_order must allow for null.
	 */
	public void setPrepare_order(String prepareOrder) {
		try {
			JSONObject _jsonData = new JSONObject(prepareOrder);
			this.prepareOrder = _jsonData;
		} catch (JSONException e) {
			this.prepareOrder = null;
		}
	}


	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}


	public void setThird_order_id(String thirdOrderId) {
		this.thirdOrderId = thirdOrderId;
	}

	
	
}
