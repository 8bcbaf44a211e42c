/*
 * Maps each banner kind to its icon through twelve public properties that all point at one of two
 * private lambdas: the three error kinds share the warning, and the nine success kinds share the
 * tick.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons of the scan feedback banners, one shared instance each: a warning on errors, a tick on success. */
object ScanBannerSingletons {
    /**
     * contentDescription is null on both icons, so accessibility services get no label from them.
     */
    private val errorIcon: @Composable () -> Unit = { Icon(Icons.Filled.Warning, contentDescription = null) }
    private val successIcon: @Composable () -> Unit = { Icon(Icons.Filled.CheckCircle, contentDescription = null) }

    /**
     * Changing a private lambda changes every property that points at it.
     */
    val messageErrorAction = errorIcon
    val scanErrorAction = errorIcon
    val connectionErrorAction = errorIcon
    val itemAddedAction = successIcon
    val countSavedAction = successIcon
    val itemUpdatedAction = successIcon
    val itemsAddedAction = successIcon
    val consignmentItemsAction = successIcon
    val itemRemovedAction = successIcon
    val itemRestoredAction = successIcon
    val itemsMovedAction = successIcon
    val itemSkippedAction = successIcon
}
