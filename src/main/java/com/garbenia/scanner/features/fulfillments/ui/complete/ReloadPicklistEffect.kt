/*
 * Delegates directly to the view model's reloadPicklist and suspends the caller until it returns.
 */
package com.garbenia.scanner.features.fulfillments.ui.complete

import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel

internal suspend fun reloadPicklistEffect(viewModel: FulfillmentScanViewModel) {
    viewModel.reloadPicklist()
}
