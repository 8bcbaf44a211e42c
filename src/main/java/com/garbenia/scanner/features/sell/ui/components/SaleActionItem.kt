package com.garbenia.scanner.features.sell.ui.components

/** One entry of the sell screen's sale menu: its label and icon resources, and whether it can be used. */
abstract class SaleActionItem(val labelRes: Int, val iconRes: Int, open val enabled: Boolean)
