package com.mitenex.saleshistory.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.mitenex.saleshistory.ui.filters.FilterSlotContent

/** The sales history list's fixed composable slots: iconButtonContent, the filter icon in its titled bar's button. */
object ListComposables {
    @JvmField
    val iconButtonContent: ComposableLambda = composableLambdaInstance(-1453318522, false) @Composable {
        FilterSlotContent.iconSlot()
    }
}
