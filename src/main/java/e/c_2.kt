package e

import androidx.activity.result.ActivityResultLauncher

/** androidx.activity's ActivityResultLauncher under its shrunk name: a(input) = launch(input). */
typealias c_2<I> = ActivityResultLauncher<I>

fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
