/*
 * Renders the catalog destination. It remembers a navigator-only NavigationActionCallback (18) and
 * an action that NavigationActionKt.ImportProductResultNavigationAction builds from the shown
 * entry and the navigator, then passes both to CatalogScreen. Each callback sits in its own
 * replace group and is rebuilt only when an input is a different instance or its slot is still
 * `empty`.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.jalderel.catalog.CatalogScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class JaldeRelComposable implements Function4 {

    public final v1.I_2 navigator;

    public JaldeRelComposable(v1.I_2 navController) {
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", backStackEntry, "backStackEntry");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navController = this.navigator;
        boolean changed = composerImpl.changedInstance(navController);
        Object remembered = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        if (changed || remembered == empty) {
            remembered = new NavigationActionCallback(navController, 18);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 navCallback = (Function0) remembered;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        // | is used instead of || so both changedInstance calls run and record their values. The
        // action is rebuilt when the shown entry or the navigator is a different instance.
        boolean entryChanged = composerImpl.changedInstance(backStackEntry) | composerImpl.changedInstance(navController);
        Object rememberedEntryAction = composerImpl.rememberedValue();
        if (entryChanged || rememberedEntryAction == empty) {
            rememberedEntryAction = NavigationActionKt.ImportProductResultNavigationAction(backStackEntry, navController);
            composerImpl.updateRememberedValue(rememberedEntryAction);
        }
        Function1 entryAction = (Function1) rememberedEntryAction;
        composerImpl.endReplaceGroup();
        // The first argument is null; the Function0 callback comes before the entry action, which
        // is a Function1.
        CatalogScreenKt.CatalogScreen(null, navCallback, entryAction, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
