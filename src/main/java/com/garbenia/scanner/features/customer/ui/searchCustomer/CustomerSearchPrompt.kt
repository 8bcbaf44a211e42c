/*
 * A lazy-list item that draws one full-width prompt button spaced by AppDimens.topSpacing. Its
 * text comes from c_2.B, given the product_not_found string resource with label as the only format
 * argument, and tapping the button passes label to onClick.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import app.ui2.DialogComponents
import app.ui.theme.AppDimens

class CustomerSearchPrompt(
    val label: String,
    val kind: Int,
    val onClick: (String) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val text = com.google.common.util.concurrent.c_2.B(R.string.product_not_found, arrayOf<Any>(label), composer)
        // The lambda captures label, so the click reports the same text that was formatted into
        // the button.
        val clickAction: () -> Unit = { onClick(label) }
        DialogComponents.button(
            androidx.compose.foundation.layout.o0_2.c(
                androidx.compose.foundation.layout.b_2.t(Modifier, 0.0F, AppDimens.topSpacing, 0.0F, 0.0F, 13),
                1.0F
            ),
            ButtonTypes.prompt,
            text,
            false,
            clickAction,
            null,
            composer,
            0,
            40
        )
    }
}
