package e

import androidx.activity.result.ActivityResultLauncher

/** androidx.activity's ActivityResultLauncher.launch under its shrunk name: a(input) = launch(input). */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
