/*
 * Shows a fixed prefix before a text field's content without storing it in the value. A cursor
 * mapping skips over the prefix.
 */
package com.garbenia.scanner.core.shared.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixVisualTransformation(private val prefix: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val modifiedString = prefix + text.text
        // Custom offset mapping to handle the inserted prefix
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Every original position shifts right by the prefix length. With prefix "$" and
                // text "12", offset 2 maps to 3.
                return offset + prefix.length
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Positions inside the prefix clamp to 0 and positions past the end clamp to
                // text.length, so transformed 0 maps to original 0.
                return (offset - prefix.length).coerceIn(0, text.length)
            }
        }
        return TransformedText(AnnotatedString(modifiedString), offsetMapping)
    }
}
