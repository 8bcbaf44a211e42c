package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.WindowInsets

/** Values the sale details' compiled content shares. */
object DetailsLambdas {
    /** The action sheet's insets: none, the sheet draws to the screen's edges. */
    @JvmField
    val sheetInsets: WindowInsets = WindowInsets(0, 0, 0, 0)
}
