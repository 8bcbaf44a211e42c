/*
 * Root composable body for MainActivity: it turns the scanner-component feature flag and the view
 * model's destinations into Compose state. It then hands both, with the activity, to
 * MainContentLambda inside AppTheme.ProvideExtendedColors.
 */
package com.garbenia.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.features.data.Feature
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import theme.AppTheme

class MainComposeLambda(
    val activity: MainActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two flag bits equal 2 and composer.x() returns true, composer.N() is called
        // and nothing is rendered on this pass.
        if ((flags and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.x()) {
                composerImpl.N()
                return Unit
            }
        }
        val activity = activity
        val mainViewModel = activity.mainViewModel
        // Cached on the composer and rebuilt only when mainViewModel changes; the flow starts as
        // true and stays shared in the view model's scope while it has subscribers.
        val stateFlow = composer.cache(composer.changed(mainViewModel)) {
            mainViewModel.featuresRepository.observe(Feature.SCANNER_COMPONENT).stateIn(
                scope = mainViewModel.viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = true
            )
        }
        val scannerComponentEnabled = androidx.lifecycle.compose.a_2.c(stateFlow, composer)
        val destinationsFlow = activity.mainViewModel.destinations
        val destinations = androidx.lifecycle.compose.a_2.c(destinationsFlow, composer)
        // Passes the State objects rather than their values, so MainContentLambda reads them
        // during its own composition.
        val content = MainContentLambda(
            activity = activity,
            isReady = scannerComponentEnabled,
            destinationsState = destinations
        )
        AppTheme.ProvideExtendedColors(
            false,
            androidx.compose.runtime.internal.b_2.e(562514516, content, composer),
            composer,
            48
        )
        return Unit
    }
}
