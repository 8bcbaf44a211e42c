/*
 * Returns the padded body lambda for the update-order screen: a column that, while the UI state
 * reports loading, first calls c_2.c with the validating-order-details string, then shows a lazy
 * list filled by a FulfillmentListCallback built from the state holder and the view model.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListCallback
import org.slf4j.helpers.c_2

internal fun UpdateOrderBody(
    loadingState: State<UpdateOrderUiState>,
    kind: UpdateOrderViewModel,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier.padding(paddingValues),
    ) {
        // Reading loadingState.value here makes this column recompose whenever the state value
        // changes.
        if (loadingState.value.isLoading) {
            c_2.c(com.google.common.util.concurrent.c_2.C(R.string.validating_order_details), true)
        }
        // Keyed on the State object and view model, not on the current value, so value changes
        // alone keep the same callback instance.
        val content = remember(loadingState, kind) {
            FulfillmentListCallback(loadingState, kind)
        }
        LazyColumn(
            content = content,
        )
    }
}
