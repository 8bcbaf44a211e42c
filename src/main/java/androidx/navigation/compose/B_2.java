package androidx.navigation.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import java.util.List;
import java.util.Map;

import app.navigation.ComposableDestinationsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;

import v1.I_2;

/** Navigation-compose's rememberNavController (k) and NavHost (c) under their shrunk names, in compiled shape. */
public final class B_2 {
    private B_2() {
    }

    /**
     * The controller remembered at this point of the composition: made once as the app's I_2, with the
     * composable and dialog navigators and any navigators given.
     */
    public static I_2 k(Navigator<?>[] navigators, Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(-1330237357);
        Object controller = composer.rememberedValue();
        if (controller == Composer.Companion.getEmpty()) {
            I_2 created = new I_2(context);
            created.getNavigatorProvider().addNavigator(new ComposeNavigator());
            created.getNavigatorProvider().addNavigator(new DialogNavigator());
            for (Navigator<?> navigator : navigators) {
                created.getNavigatorProvider().addNavigator(navigator);
            }
            composer.updateRememberedValue(created);
            controller = created;
        }
        composer.endReplaceGroup();
        return (I_2) controller;
    }

    /**
     * The NavHost of a route-pattern graph: start destination, modifier, optional route, the four transitions and
     * the graph builder; alignment and size transform keep their defaults.
     */
    public static void c(NavHostController navController, String startDestination, Modifier modifier, String route,
                         Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
                         Function1 popExitTransition, Function1 builder, Composer composer, int changed, int defaults) {
        NavHostKt.NavHost(navController, startDestination, modifier, null, route, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, null, builder, composer, 0, 0, 8 | 512);
    }

    /** An entry's content kept under its own saved-state key of the holder. */
    @SuppressWarnings("unchecked")
    public static void e(androidx.compose.runtime.saveable.SaveableStateHolder holder, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        EntryStateProviderKt.EntryStateProvider(holder, content, composer, changed);
    }

    /** A composable destination at a route pattern (its arguments, its deep links, its content). */
    public static void h(NavGraphBuilder builder, String route, List arguments, List deepLinks, Function4 content, int defaults) {
        ComposableDestinationsKt.composableAt(builder, route, arguments, deepLinks, content);
    }

    /** A composable destination for a typed route class. */
    public static void f(NavGraphBuilder builder, KClass route, Map typeMap, List deepLinks, Function4 content) {
        ComposableDestinationsKt.composableOf(builder, route, typeMap, deepLinks, content);
    }

    /** A nested graph at a route, opening at its start destination, filled by the builder callback. */
    public static void j(NavGraphBuilder builder, String startDestination, String route, List arguments, List deepLinks, Function1 content, int defaults) {
        ComposableDestinationsKt.nestedGraph(builder, startDestination, route, arguments, deepLinks, content);
    }
}
