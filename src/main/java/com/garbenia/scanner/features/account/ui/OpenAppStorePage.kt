package com.garbenia.scanner.features.account.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.garbenia.scanner.R

/**
 * Opens this app's page in the app store (a market: link carrying [referrer] when given); when nothing can
 * open it, a toast says so.
 */
internal fun Context.openAppStorePage(referrer: String?) {
    val uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName)
    if (!referrer.isNullOrEmpty()) uri.appendQueryParameter("referrer", referrer)
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.no_browser_found_error), Toast.LENGTH_LONG).show()
    }
}
