/*
 * Holds the SKU that a lookup failed to match, for the not-found prompt.
 */
package com.garbenia.scanner.features.products.ui

data class SkuNotFound(val sku: String)
