/*
 * Sends a card name and number, with cardNumber serialized as card_id.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class IdentifyReq(
    @SerializedName("card_name")
    val cardName: String,
    @SerializedName("card_id")
    val cardNumber: String,
)
