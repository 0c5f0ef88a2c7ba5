/*
 * Pairs the game JSON value with game_name, which Gson maps to gameName.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class FitGame(
        val game: String,
        @SerializedName("game_name")
        val gameName: String
)
