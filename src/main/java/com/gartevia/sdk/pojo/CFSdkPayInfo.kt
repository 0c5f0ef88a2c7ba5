/*
 * Payment order details that move between Android components as a Parcelable and map to snake_case
 * JSON keys through Gson annotations. The Parcel constructor and writeToParcel must handle fields
 * in the same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.gartevia.sdk.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 付款信息
 */
data class CFSdkPayInfo(val amount: Int,//订单金额
                         val currency: String? = "",//商品单位，例如金币，钻石
                         val quantity: Int,//需要购买多套
                         val desc: String? = "",//描述
                         @SerializedName("goods_id")
                         val goodsId: String? = "",//商品ID, 自定义
                         @SerializedName("goods_num")
                         val goodsNum: Int = 1,//商品数量，如果购买一套，则传入1
                         @SerializedName("goods_name")
                         val goodsNme: String? = "",//商品名称
                         @SerializedName("order_id")
                         val orderId: String? = "",//拓展订单ID
                         @SerializedName("third_order_id")
                         val thirdOrderId: String? = "",//第三方订单ID
                         @SerializedName("pay_ext")
                         val payExt: String? = "",//支付拓展字段
                         @SerializedName("params_ext")
                         val paramsExt: String? = "",//透传字段
                         @SerializedName("deliverUrl")
                         val deliverUrl: String? = "",//通知发货地址
                         @SerializedName("sand_box")
                         val sandBox: Boolean = false,//沙盒
):Parcelable {
     /**
      * Reads the fields in exactly the order writeToParcel writes them: amount, currency,
      * quantity, desc, goodsId, goodsNum, goodsNme, orderId, thirdOrderId, payExt, paramsExt,
      * deliverUrl, sandBox. Adding or moving a field means changing both sides, or later values
      * are read from the wrong slots.
      */
     constructor(parcel: Parcel) : this(
          parcel.readInt(),
          parcel.readString(),
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readByte() != 0.toByte()
     ) {
     }

     /**
      * Builds a readable summary with snake_case labels for most fields; goodsNum is not included,
      * and null strings print as null.
      */
     override fun toString(): String {
          return "CFSdkPayInfo{" +
               "amount=" + amount +
               ", pay_ext='" + payExt + '\'' +
               ", params_ext='" + paramsExt + '\'' +
               ", deliver_url='" + deliverUrl + '\'' +
               ", goods_id='" + goodsId + '\'' +
               ", goods_name='" + goodsNme + '\'' +
               ", quantity=" + quantity +
               ", desc='" + desc + '\'' +
               ", orderId='" + orderId + '\'' +
               ", third_order_id='" + thirdOrderId + '\'' +
               ", currency='" + currency + '\'' +
               ", sandBox='" + sandBox + '\'' +
               '}'
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          // The write order here is the read order in the Parcel constructor, and the flags
          // argument is not used.
          parcel.writeInt(amount)
          parcel.writeString(currency)
          parcel.writeInt(quantity)
          parcel.writeString(desc)
          parcel.writeString(goodsId)
          parcel.writeInt(goodsNum)
          parcel.writeString(goodsNme)
          parcel.writeString(orderId)
          parcel.writeString(thirdOrderId)
          parcel.writeString(payExt)
          parcel.writeString(paramsExt)
          parcel.writeString(deliverUrl)
          // The boolean is written as one byte, 1 for true and 0 for false, and reading treats any
          // nonzero byte as true.
          parcel.writeByte(if (sandBox) 1 else 0)
     }

     override fun describeContents(): Int {
          // Returns 0 because no file descriptors are written into the parcel.
          return 0
     }

     /**
      * Android looks up this static CREATOR field to rebuild instances when unparceling, and
      * createFromParcel delegates to the Parcel constructor.
      */
     companion object CREATOR : Parcelable.Creator<CFSdkPayInfo> {
          override fun createFromParcel(parcel: Parcel): CFSdkPayInfo {
               return CFSdkPayInfo(parcel)
          }

          override fun newArray(size: Int): Array<CFSdkPayInfo?> {
               // Gives an array of the requested size with every slot null.
               return arrayOfNulls(size)
          }
     }
}
