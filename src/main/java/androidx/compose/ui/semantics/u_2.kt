package androidx.compose.ui.semantics

import androidx.compose.ui.text.AnnotatedString

/** SemanticsPropertiesKt under its shrunk name: l sets a node's text (`semantics { text = … }`). */
object u_2 {
    @JvmStatic
    fun l(receiver: SemanticsPropertyReceiver, value: AnnotatedString) {
        receiver.text = value
    }
}
