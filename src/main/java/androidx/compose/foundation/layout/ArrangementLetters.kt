package androidx.compose.foundation.layout

/* Arrangement's shrunk member names as plain code reads them (declaration order, as h_2 lists them). */
val Arrangement.c: Arrangement.Vertical get() = h_2.c
val Arrangement.g: Arrangement.HorizontalOrVertical get() = h_2.g
