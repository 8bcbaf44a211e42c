package com.garbenia.scanner.features.count.ui.scanner

import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import inventory.count.UioProduct

/** The count screen's product dialog: hidden, or showing a product to add to the count or to edit. */
sealed class ProductDialogState

object ProductDialogHidden : ProductDialogState()

data class ProductDialogVisible(val product: UioProduct, val isEditing: Boolean) : ProductDialogState()

/** The count screen's sync banner: hidden, or showing what the chosen sync state means. */
sealed class SyncDialogState

object SyncDialogHidden : SyncDialogState()

data class SyncDialogVisible(val syncStrategy: BaseSyncStrategy) : SyncDialogState()
