package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.garbenia.scanner.R

/** The order selection's view model under the name compiled screen bodies use. */
typealias SelectOrderViewModel = SelectPurchaseOrderViewModel

/** Parts of the order selection in compiled shape. */
object SelectOrderComponents {
    /** The order could not be updated: the error title in place of the list. */
    @JvmStatic
    fun ErrorContent(error: Any?, composer: Composer?, changed: Int) = invokeComposable(composer) {
        org.slf4j.helpers.c(stringResource(R.string.update_order_error_title), true)
    }
}
