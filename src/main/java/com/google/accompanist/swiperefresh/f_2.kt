/*
 * Turns loosely typed arguments and a defaults bit mask into one SwipeRefresh call, run through
 * invokeComposable with the given composer. An optional argument falls back to a fixed default
 * when its defaults bit is set. Modifier, indicatorAlignment, indicatorPadding and indicator also
 * fall back when they arrive null, but swipeEnabled, refreshTriggerDistance and
 * clipIndicatorToPadding fall back only through the bit.
 */
package com.google.accompanist.swiperefresh

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * Shrunk name of accompanist's SwipeRefresh file facade: a = SwipeRefresh in compiled shape (state, onRefresh,
 * modifier, swipeEnabled, refreshTriggerDistance, indicatorAlignment, indicatorPadding, indicator,
 * clipIndicatorToPadding, content, composer, changed, defaults); a set defaults bit keeps that argument's default.
 */
object f_2 {
    /**
     * isDefault is given the parameter's position, counting state as 0, so modifier is 2 and
     * clipIndicatorToPadding is 8. refreshTriggerDistance arrives as a plain Float and becomes dp,
     * so 40f gives 40.dp and a set bit gives 80.dp.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        state: SwipeRefreshState, onRefresh: Function0<*>, modifier: Modifier?, swipeEnabled: Boolean,
        refreshTriggerDistance: Float, indicatorAlignment: Alignment?, indicatorPadding: PaddingValues?,
        indicator: Function4<*, *, *, *, *>?, clipIndicatorToPadding: Boolean, content: Function2<*, *, *>,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // The content lambda is called with the current composer and 0 as its changed flags,
        // inside SwipeRefresh's own content slot.
        val body = content as Function2<Composer, Int, Any?>
        // The cast keeps null, and a null indicator draws SwipeRefreshIndicator just as a set bit
        // 7 does.
        val drawIndicator = indicator as Function4<SwipeRefreshState, Dp, Composer, Int, Any?>?
        SwipeRefresh(
            state = state,
            onRefresh = { onRefresh.invoke() },
            modifier = if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
            swipeEnabled = if (isDefault(defaults, 3)) true else swipeEnabled,
            refreshTriggerDistance = if (isDefault(defaults, 4)) 80.dp else refreshTriggerDistance.dp,
            indicatorAlignment = if (isDefault(defaults, 5)) Alignment.TopCenter else indicatorAlignment ?: Alignment.TopCenter,
            indicatorPadding = if (isDefault(defaults, 6)) PaddingValues(0.dp) else indicatorPadding ?: PaddingValues(0.dp),
            indicator = if (isDefault(defaults, 7) || drawIndicator == null) {
                { s, trigger -> SwipeRefreshIndicator(s, trigger) }
            } else {
                { s, trigger -> drawIndicator(s, trigger, currentComposer, 0) }
            },
            clipIndicatorToPadding = if (isDefault(defaults, 8)) true else clipIndicatorToPadding,
        ) { body(currentComposer, 0) }
    }
}
