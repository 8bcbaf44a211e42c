/*
 * Renders one page of a two-page account pager. The PagerState and the DetailPage MutableState are
 * shared between both pages. Page 0 shows the account menu, whose open action sets the detail page
 * and scrolls to page 1. Page 1 shows the current detail page behind a back button, and its back
 * action scrolls to page 0 and then clears the detail page. Any other page index renders nothing.
 */
package com.garbenia.scanner.features.account.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.garbenia.scanner.features.sell.domain.Register
import app.layout.util.UiUtils
import kotlinx.coroutines.CoroutineScope
import pages.DetailPage

class AccountPagerContent(
    val userName: String,
    val userEmail: String,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val onLogout: Function0<Unit>,
    val onDeleteAccount: Function0<Unit>,
    val onSwitchRegister: Function0<Unit>,
    val registerItem: Register,
    val isEnabled: Boolean,
    val pageState: MutableState<DetailPage?>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> {
                // The callback is remembered with scope and pagerState as keys, so recompositions
                // reuse the same instance until one of them changes.
                val onOpenPage = remember(scope, pagerState) {
                    PagerSyncLambda(scope, pageState, pagerState, 0)
                }
                AccountMenu(
                    userName,
                    userEmail,
                    onOpenPage,
                    onLogout,
                    onDeleteAccount,
                    onSwitchRegister,
                    registerItem,
                    isEnabled
                )
            }
            1 -> {
                // Reading the state inside composition makes this page recompose when the detail
                // page changes. The value is null again once a back scroll has finished.
                val value = pageState.value
                val onBack = remember(scope, pagerState) {
                    PagerSyncLambda(scope, pageState, pagerState, 1)
                }
                UiUtils.backButtonScreen(value, onBack)
            }
            else -> {
            }
        }
    }
}
