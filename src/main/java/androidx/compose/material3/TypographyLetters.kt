package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

/* Typography's shrunk member names as plain code reads them (constructor order). */
val Typography.g: TextStyle get() = titleLarge
