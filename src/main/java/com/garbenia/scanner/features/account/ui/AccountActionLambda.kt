/*
 * Runs one of three UI actions, chosen by arity, after casting receiver0 and capture0 to the types
 * that action needs. Arity 0 hides the logout dialog and starts logout in the view model's scope.
 * Arity 1 scrolls a pager back to its first page. Any other value opens a retailer link in a
 * browser. The casts are not checked at construction, so each arity must be paired with matching
 * receiver and capture types, or invoke throws ClassCastException.
 */
package com.garbenia.scanner.features.account.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import links.RetailerLinkBuilder

/** [arity] selects which of the captured actions [invoke] runs. */
class AccountActionLambda(
    val arity: Int,
    val receiver0: Any?,
    val capture0: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (this.arity) {
            0 -> {
                val viewModel = this.receiver0 as AccountSettingsViewModel
                val logoutDialogVisible = this.capture0 as MutableState<Boolean>
                // The dialog state is cleared synchronously, before the logout coroutine is even
                // launched, so the dialog closes at once.
                logoutDialogVisible.value = false
                viewModel.viewModelScope.launch {
                    viewModel.logoutCoroutine(null)
                }
            }
            1 -> {
                val scope = this.receiver0 as CoroutineScope
                val pagerState = this.capture0 as PagerState
                // animateScrollToPage suspends until the animation ends, so it runs in a coroutine
                // launched on the captured scope.
                scope.launch { pagerState.animateScrollToPage(0) }
            }
            else -> {
                val context = this.receiver0 as Context
                var path = this.capture0 as String?
                if (path == null) {
                    // A null path becomes the empty string, so buildUrl always receives a non-null
                    // String.
                    path = ""
                }
                val urlBuilder = RetailerLinkBuilder()
                try {
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        urlBuilder.buildUrl(path)
                    )
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any exception thrown while building the URL or starting the VIEW activity is
                    // caught here. A long toast is shown instead of letting invoke throw.
                    Toast
                        .makeText(
                            context,
                            context.getString(R.string.no_browser_found_error),
                            Toast.LENGTH_LONG
                        )
                        .show()
                }
            }
        }
    }
}
