/*
 * Pairs a sub-level with an AnnotatedString, text carrying span styles.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.ui.text.AnnotatedString

data class FilterValue(
    val subLevel: BinLocationSubLevel,
    val annotatedString: AnnotatedString
)
