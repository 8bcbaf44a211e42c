/*
 * Writes the captured AnnotatedString into the semantics receiver through u_2.l; both branches
 * make the identical call, so caseIndex has no effect on the result.
 */
package com.garbenia.scanner.features.sell.ui.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.u_2
import androidx.compose.ui.text.AnnotatedString

class TextSemanticsLambda(val text: AnnotatedString, val caseIndex: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (caseIndex) {
            0 -> {
                u_2.l(semantics, text)
            }

            else -> {
                u_2.l(semantics, text)
            }
        }
    }
}
