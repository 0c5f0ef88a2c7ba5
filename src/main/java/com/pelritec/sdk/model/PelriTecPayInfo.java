/*
 * A mutable record of one purchase request that can be passed between Android components as a
 * Parcelable. It holds the amount, quantity, goods id and name, description, order ids, currency,
 * a delivery URL and extra pay data. Callers fill it through the public no-argument constructor
 * and the setters. writeToParcel and the Parcel constructor flatten and rebuild the ten fields in
 * one fixed order. toString prints every field for logging.
 */
package com.pelritec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PelriTecPayInfo implements Parcelable {
    private int amount;
    private String pay_ext;
    private String deliver_url;
    private String goods_id;
    private String goods_name;
    private int quantity;
    private String desc;
    private String orderId;
    private String third_order_id;
    private String currency;

    /**
     * Reads the ten fields in the order writeToParcel writes them. The two ints are first and
     * sixth, and the rest are strings. Changing the order on one side only would shift every later
     * value into the wrong field.
     */
    protected PelriTecPayInfo(Parcel in) {
        this.amount = in.readInt();
        this.pay_ext = in.readString();
        this.deliver_url = in.readString();
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.quantity = in.readInt();
        this.desc = in.readString();
        this.orderId = in.readString();
        this.third_order_id = in.readString();
        this.currency = in.readString();
    }

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliver_url() {
        return deliver_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPay_ext() {
        return pay_ext;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getThird_order_id() {
        return third_order_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliver_url(String deliver_url) {
        this.deliver_url = deliver_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPay_ext(String pay_ext) {
        this.pay_ext = pay_ext;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setThird_order_id(String third_order_id) {
        this.third_order_id = third_order_id;
    }

    /**
     * The label printed is "PelriTecPayInfoV3", not the class name, so searches in logs need that
     * string.
     */
    public String toString() {
        // A null string field prints as the word null inside the quotes. For example, an unset
        // desc shows desc='null', so it cannot be told apart from the literal text "null".
        return "PelriTecPayInfoV3{" +
                "amount=" + amount +
                ", pay_ext='" + pay_ext + '\'' +
                ", deliver_url='" + deliver_url + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", quantity=" + quantity +
                ", desc='" + desc + '\'' +
                ", orderId='" + orderId + '\'' +
                ", third_order_id='" + third_order_id + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }

    /**
     * The flags argument is ignored. Every field is written, including null strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeString(this.pay_ext);
        dest.writeString(this.deliver_url);
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeInt(this.quantity);
        dest.writeString(this.desc);
        dest.writeString(this.orderId);
        dest.writeString(this.third_order_id);
        dest.writeString(this.currency);

    }
    /**
     * Leaves amount and quantity at 0 and every string null until a setter runs.
     */
    public PelriTecPayInfo(){}
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild objects from a parcel.
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PelriTecPayInfo> CREATOR = new Parcelable.Creator<PelriTecPayInfo>() {
        @Override
        public PelriTecPayInfo createFromParcel(Parcel in) {
            return new PelriTecPayInfo(in);
        }

        @Override
        public PelriTecPayInfo[] newArray(int size) {
            return new PelriTecPayInfo [size];
        }
    };
}
