/*
 * Shows a one-off banner about a product: roughly half a second after it enters composition it
 * animates in, stays for about four seconds, then animates out. Whether it is shown lives in
 * remembered state that a LaunchedEffect sets, so recomposition keeps the current phase and does
 * not restart the timing.
 */
package com.mitenex.lightbox.ui.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.menu.ActionFailureState
import app.ui.screens.ScreenContent
import kotlinx.coroutines.delay

@Composable
fun EditProductBanner(productName: String, successBannerType: ActionFailureState) {

    var showingBanner by remember { mutableStateOf(false) }
    // Keyed on Unit, so new productName or successBannerType values do not restart the timer; if
    // this leaves composition early, the coroutine is cancelled and the remaining steps never run.
    LaunchedEffect(Unit) {
        delay(500L)
        showingBanner = true
        delay(4000L)
        showingBanner = false
    }

    // zIndex(1f) draws the banner above siblings left at the default 0; it enters by sliding and
    // expanding from the top while fading in from 30% opacity, and exits the same way in reverse.
    AnimatedVisibility(
        visible = showingBanner,
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f),
        enter = slideInVertically() + expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
    ) {
        // The value ScreenContent returns is called directly with the AnimatedVisibility scope,
        // the current composer and 0, so it renders inside the animated container.
        ScreenContent(
            successBannerType, 3,
            productName
        ).invoke(this, currentComposer, 0)
    }
}
