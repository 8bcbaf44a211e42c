/*
 * Exposes the content lambdas of composable and dialog destinations to Kotlin. Their getters are
 * module-internal in Kotlin, so they are called here from Java under their mangled JVM names. The
 * shrunk properties f and g read the content through these.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The content that navigation-compose keeps module-internal on its composable and dialog destinations. */
public final class DestinationContent {
    private DestinationContent() {
    }

    /**
     * Composable content takes the animation scope, the entry, the composer and an int.
     */
    public static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> of(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }

    /**
     * Dialog content has no animation scope, only the entry, the composer and an int.
     */
    public static Function3<NavBackStackEntry, Composer, Integer, Unit> of(DialogNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }
}
