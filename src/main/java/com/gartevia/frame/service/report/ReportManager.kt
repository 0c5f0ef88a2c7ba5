/*
 * Offers one shared ReportManager that handles each IFrameCFReport call by iterating the providers
 * that ServiceLoader finds for that interface. getInstance creates the instance on its first call.
 * Creating the instance also sets up the loader with the interface's own class loader.
 */
package com.gartevia.frame.service.report

import android.content.Context
import android.os.Bundle
import com.gartevia.frame.service.report.inf.IFrameCFReport
import java.util.ServiceLoader

class ReportManager private constructor() : IFrameCFReport {

    /**
     * ServiceLoader instantiates providers lazily during iteration and caches them. Later loops in
     * any method reuse the instances found by the first one.
     */
    private val mServices = ServiceLoader.load(
        IFrameCFReport::class.java,
        IFrameCFReport::class.java.classLoader
    )

    override fun reportActive(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportLoginServer(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportLogoutServer(context: Context) {
        for (report in mServices) {
        }
    }

    override fun reportCrateRole(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportRoleLevelUp(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportRoleVip(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportRoleGate(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportHeartBeat(context: Context?) {
        for (report in mServices) {
        }
    }

    override fun reportAmount(context: Context, bundle: Bundle, delayed: Long, retryCount: Int) {
        for (report in mServices) {
        }
    }

    override fun reportEvent(context: Context, eventType: String, eventName: String,eventParams: String?) {
        for (report in mServices) {
        }
    }

    companion object {

        @Volatile
        private var sInstance: ReportManager? = null

        /**
         * Synchronizing the whole method stops concurrent first calls from both seeing null and
         * building two instances. Every later call still takes the lock.
         */
        @Synchronized
        fun getInstance(): ReportManager {
            if (sInstance == null) {
                sInstance = ReportManager()
            }
            return sInstance!!
        }
    }

}
