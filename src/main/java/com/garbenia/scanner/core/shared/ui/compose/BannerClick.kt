package com.garbenia.scanner.core.shared.ui.compose

import android.content.Context

/** A tap on an info banner (the exit prompt's row): runs the banner's action. */
fun handleBannerClick(context: Context, description: String, onClick: () -> Unit) {
    onClick()
}
