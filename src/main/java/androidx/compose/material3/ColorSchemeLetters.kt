package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/* ColorScheme's shrunk member names as plain code reads them (constructor order, as y_2 lists them). */
val ColorScheme.o: Color get() = onBackground
val ColorScheme.p: Color get() = surface
val ColorScheme.q: Color get() = onSurface
