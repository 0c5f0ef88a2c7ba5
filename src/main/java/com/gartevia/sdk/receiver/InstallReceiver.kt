/*
 * Waits for a package-added broadcast for the expected package name, then deletes the file at
 * filePath if present and unregisters itself so it acts once.
 */
package com.gartevia.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.io.File

/**
 * 应用安装成功
 */
class InstallReceiver(private val filePath: String, private val packageName: String) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        if (intent.action != Intent.ACTION_PACKAGE_ADDED) return
        // The broadcast data URI has the form package:<name>, so its scheme-specific part is the
        // installed package name.
        val packageName = intent.data?.encodedSchemeSpecificPart
        if (this.packageName != packageName) return
        File(filePath).let { if (it.exists()) it.delete() }
        context?.unregisterReceiver(this)
    }
}
