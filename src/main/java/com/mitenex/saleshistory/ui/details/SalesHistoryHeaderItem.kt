/*
 * Holds one shared lazy-list item lambda that draws the items-section label, uppercased, with
 * medium padding on every side.
 */
package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import typography.LabelText
import app.ui.theme.AppDimens

object SalesHistoryHeaderItem {
    /**
     * Being a val on an object, it is the same lambda instance on every use.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        LabelText(
            text = stringResource(R.string.sales_history_details_items).uppercase(),
            modifier = Modifier.padding(AppDimens.spacingM)
        )
    }
}
