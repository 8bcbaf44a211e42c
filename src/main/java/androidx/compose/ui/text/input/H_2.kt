package androidx.compose.ui.text.input

/** Shrunk VisualTransformation.Companion as compiled code reads it: a is None (the text shown as typed). */
object H_2 {
    @JvmField
    val a: VisualTransformation = VisualTransformation.None
}
