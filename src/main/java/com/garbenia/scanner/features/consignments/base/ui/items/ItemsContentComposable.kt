/*
 * Draws the top bar for an items screen from whatever the shared MutableState holds at
 * composition. The kind fixed at construction decides whether that value is read as a title String
 * or as an AuthState.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.AuthState
import com.garbenia.scanner.features.count.ui.Failed
import com.garbenia.scanner.features.count.ui.Idle
import com.garbenia.scanner.features.count.ui.Loading
import com.garbenia.scanner.features.count.ui.LoggedOut
import components.TopBar
import components.TopBar as showTitledBar

// kind 0 shows a top bar titled from the state, any other kind a titled bar chosen by the state
class ItemsContentComposable(
    val onAction: () -> Unit,
    val state: MutableState<*>,
    val onDismiss: () -> Unit,
    val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // The cast throws if the state holds anything other than a non-null String.
                // Reading state.value here makes this composable recompose when the value changes.
                val title: String = state.value as String
                TopBar(
                    title = title,
                    onActionClick = onAction,
                    navigationIcon = { onDismiss() },
                )
            }
            else -> {
                // showTitledBar is an import alias of TopBar, so both branches call the same
                // function with the same reprint-invoice title.
                Column {
                    // Only Failed passes a navigation icon that calls onDismiss. Loading,
                    // LoggedOut and Idle omit it and get TopBar's default. Any other AuthState
                    // value draws nothing inside the Column.
                    when (state.value as AuthState) {
                        is Failed -> showTitledBar(
                            title = stringResource(R.string.b2c_order_detail_screen_reprint_invoice),
                            navigationIcon = { onDismiss() },
                            onActionClick = onAction,
                        )
                        Loading,
                        LoggedOut,
                        Idle,
                        -> showTitledBar(
                            title = stringResource(R.string.b2c_order_detail_screen_reprint_invoice),
                            onActionClick = onAction,
                        )
                    }
                }
            }
        }
    }
}
