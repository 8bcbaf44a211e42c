package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/** Where a sale kept on the device stands: still being built, or handed to the register. */
@Serializable
enum class SaleStatus : addtosale.AddToSaleStatus { InProgress, Completed }
