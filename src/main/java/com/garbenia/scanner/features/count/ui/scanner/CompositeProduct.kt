/*
 * Scanner action carrying a Source; as a data class, equality compares that Source.
 */
package com.garbenia.scanner.features.count.ui.scanner

data class CompositeProduct(
    val source: Source,
) : ScannerActionBase()
