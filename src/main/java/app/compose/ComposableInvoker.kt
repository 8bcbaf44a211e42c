package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content from code in compiled shape, which holds the composer and passes it on by hand: a
 * composable lambda is, once compiled, a function of (Composer, changed flags).
 */
@Suppress("UNCHECKED_CAST")
fun <T> invokeComposable(composer: Composer?, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer!!, 0)
