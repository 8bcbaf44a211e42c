/*
 * A scan result that carries the consignment's sync strategy.
 */
package com.garbenia.scanner.features.count.ui.scanner

import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy

class ConsignmentScanResult(@JvmField val consignmentType: BaseSyncStrategy) : ScannerScreenKt()
