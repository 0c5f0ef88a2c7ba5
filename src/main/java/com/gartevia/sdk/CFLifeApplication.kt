/*
 * Provides the application-lifecycle hooks the host app must call. attachBaseContext and onCreate
 * each set a flag in SdkRuntimeParams, and CFSdk.initSdk throws unless both are set. onCreate also
 * initialises shared storage, stores the service implementation returned by CFServiceFactory, and
 * installs the emoji provider.
 */
package com.gartevia.sdk

import android.app.Application
import android.content.Context
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.inf.ICFApplication
import com.gartevia.sdk.utils.CFServiceFactory
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.facebook.FacebookEmojiProvider

class CFLifeApplication : ICFApplication {

    /**
     * _attachBaseContext
     */
    override fun attachBaseContext(context: Context?) {
        SdkRuntimeParams.applicationLifeAttachBaseContext = true
    }

    /**
     * _onCreate
     */
    override fun onCreate(application: Application?) {
        SdkRuntimeParams.applicationLifeOnCreateInit = true

        // init pub storage
        SdkRuntimeParams.storageEngine.init(application!!)

        // fill cf service implementation class
        SdkRuntimeParams.cfService = CFServiceFactory.getServicesClass()
        // install emoji
        EmojiManager.install(FacebookEmojiProvider())
    }

    companion object {
        @Volatile
        private var instance: CFLifeApplication? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CFLifeApplication {
            if (instance == null) {
                instance = CFLifeApplication()
            }

            return instance!!
        }
    }
}
