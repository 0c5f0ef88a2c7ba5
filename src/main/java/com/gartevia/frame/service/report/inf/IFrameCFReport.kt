/*
 * Declares the reporting calls an implementation must provide: a generic named event with optional
 * params, an amount from a Bundle with delay and retry count, and calls for role, activity, server
 * login/logout and heartbeat; most take a nullable Context.
 */
package com.gartevia.frame.service.report.inf

import android.content.Context
import android.os.Bundle

interface IFrameCFReport {
    fun reportEvent(context: Context, eventType: String, eventName: String, eventParams: String?)

    fun reportAmount(context: Context, bundle: Bundle, delayed: Long, retryCount: Int)

    fun reportCrateRole(context: Context?)

    fun reportActive(context: Context?)

    fun reportRoleLevelUp(context: Context?)

    fun reportRoleVip(context: Context?)

    fun reportRoleGate(context: Context?)

    fun reportLoginServer(context: Context?)

    fun reportLogoutServer(context: Context)

    fun reportHeartBeat(context: Context?)
}
