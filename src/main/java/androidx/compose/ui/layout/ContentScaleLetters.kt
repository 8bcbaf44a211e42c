package androidx.compose.ui.layout

/* ContentScale's shrunk member names as plain code reads them (the companion's declaration order). */
val ContentScale.Companion.a: ContentScale get() = ContentScale.Crop
