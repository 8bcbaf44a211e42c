package androidx.activity

/** Shrunk name of the back gesture event: androidx.activity.BackEventCompat. */
typealias b_2 = BackEventCompat
