/*
 * A scanner state that carries the lightbox request for a found product.
 */
package com.garbenia.scanner.features.scanner

import com.garbenia.scanner.features.products.ui.LightboxRequest

internal data class ProductFound(val request: LightboxRequest) : ScannerState()
