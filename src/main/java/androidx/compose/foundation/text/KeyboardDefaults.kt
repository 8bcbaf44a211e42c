package androidx.compose.foundation.text

/** Shrunk KeyboardOptions.Companion.Default as compiled code reads it (KeyboardOptions.e). */
val KeyboardOptions.Companion.e: KeyboardOptions get() = KeyboardOptions.Default

/** Shrunk KeyboardActions.Companion.Default as compiled code reads it (KeyboardActions.d). */
val KeyboardActions.Companion.d: KeyboardActions get() = KeyboardActions.Default
