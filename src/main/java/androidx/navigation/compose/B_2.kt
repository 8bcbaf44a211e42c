package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import v1.I_2
import v1.W

/** Navigation-compose's rememberNavController under its shrunk name, in compiled shape (the composer passed in). */
object B_2 {
    /**
     * The controller remembered at this point of the composition: made once as the app's I_2, with the
     * composable and dialog navigators and any [navigators] given.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun k(navigators: Array<W>, composer: Composer): I_2 {
        val context = composer.consume(LocalContext)
        composer.startReplaceGroup(-1330237357)
        var controller = composer.rememberedValue()
        if (controller === Composer.Empty) {
            controller = I_2(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
                navigators.forEach { navigatorProvider.addNavigator(it) }
            }
            composer.updateRememberedValue(controller)
        }
        composer.endReplaceGroup()
        return controller as I_2
    }
}
