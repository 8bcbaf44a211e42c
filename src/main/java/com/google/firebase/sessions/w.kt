/*
 * Builds two per-process names on first use by reading the process name for the API level and
 * Base64-encoding it into fixed templates.
 */
package com.google.firebase.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64
import com.google.android.gms.common.util.ProcessUtils

/**
 * Names of the files used internally by the Sessions SDK to store data and configs.
 */
object w {
    val a: String
    val b: String

    init {
        val name = when {
            // Strictly greater, so API 33 itself takes the else branch.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> ProcessUtils.getMyProcessName().orEmpty()
            else -> Application.getProcessName() ?: ProcessUtils.getMyProcessName().orEmpty()
        }
        // URL_SAFE and NO_WRAP keep '+', '/' and newlines out of the name.
        val encodedApp = Base64.encodeToString(
            name.encodeToByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP,
        )
        a = "firebase_session_" + encodedApp + "_data"
        b = "firebase_session_" + encodedApp + "_settings"
    }
}
