package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import typography.LabelText
import app.ui.theme.AppDimens

object SalesHistoryHeaderItem {
    /**
     * The label is uppercased at render time, so the string resource itself need not be uppercase.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        LabelText(
            text = stringResource(2131952482).uppercase(),
            modifier = Modifier.padding(AppDimens.spacingM)
        )
    }
}
