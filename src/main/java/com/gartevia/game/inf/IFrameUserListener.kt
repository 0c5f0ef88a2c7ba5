/*
 * Receives login and logout results as a success flag plus message.
 */
package com.gartevia.game.inf

interface IFrameUserListener {

    fun onLogin(isSuccess: Boolean, msg: String)
    fun onLogout(isSuccess: Boolean, msg: String)
}
