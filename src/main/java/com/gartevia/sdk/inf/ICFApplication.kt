/*
 * Contract for application hooks: creation with the Application, and attach with the base Context.
 */
package com.gartevia.sdk.inf

import android.app.Application
import android.content.Context

interface ICFApplication {

    /***
     * Application初始化
     * @param mainApplication  Application
     */
    fun onCreate(mainApplication: Application?)

    fun attachBaseContext(base: Context?)
}
