package androidx.activity.compose

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Shrunk activity-compose functions as compiled-shape code calls them, with the composer passed by hand:
 * c = rememberLauncherForActivityResult, a = BackHandler.
 */
object c_2 {
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> c(
        contract: ActivityResultContract<I, O>,
        onResult: Function1<Nothing, Unit>,
        composer: Composer,
        changed: Int,
    ): ManagedActivityResultLauncher<I, O> =
        // A handler of a narrower result type (the callers' casts) gets the contract's results unchecked.
        run(composer) { rememberLauncherForActivityResult(contract, onResult as (O) -> Unit) }

    /** BackHandler(enabled, onBack); bit 0 of defaults leaves enabled at its default, true. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 1 != 0) true else enabled
        run(composer) { BackHandler(isEnabled, onBack) }
    }
}
