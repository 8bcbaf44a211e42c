package com.garbenia.scanner.features.sell.ui

/** The tax summary was tapped: the sheet for removing the sale's taxes is open. */
data object Ready : SellCallbacks
