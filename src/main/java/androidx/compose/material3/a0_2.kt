package androidx.compose.material3

/** Shrunk name of material3's DatePickerState. */
typealias a0_2 = DatePickerState
