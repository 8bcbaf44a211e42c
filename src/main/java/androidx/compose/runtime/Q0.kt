package androidx.compose.runtime

/** Shrunk name of State, read as a value of any type (the compiled code casts what it reads). */
typealias Q0 = State<Any?>
