/*
 * Stores the finish screen's composable pieces as lambda values that are built once and reused.
 * The button label shows the continue-counting text, and the error banner passes its action click
 * to FinishComposables.finishButtonLambda. emptyState and summary expose the same two lambdas
 * typed as Any.
 */
package com.garbenia.scanner.features.count.ui.finish

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mitenex.design.compose.ui.feedback.BannerType
import com.garbenia.scanner.R
import app.ui2.Banner

object FinishScreenLambda {
    /**
     * The RowScope receiver lets this lambda fill a button's content slot.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.continue_counting))
    }

    /**
     * The AnimatedVisibilityScope receiver means this lambda runs as the content of an
     * AnimatedVisibility block. The banner spans the full width.
     */
    val bannerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Banner(
            modifier = Modifier.fillMaxWidth(1f),
            type = BannerType.Error,
            title = stringResource(R.string.finish_banner_title),
            onActionClick = FinishComposables.finishButtonLambda,
        )
    }

    /** The finish screen's button content (continue counting), as FinishComposables wraps it. */
    @JvmField val emptyState: Any = textButtonContent

    /** The finish screen's failure banner, as FinishComposables wraps it. */
    @JvmField val summary: Any = bannerContent
}
