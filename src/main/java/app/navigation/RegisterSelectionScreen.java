/*
 * Supplies the composable content for the register selection destination. It reads the
 * RegisterSelectionEntry from the back-stack entry's SellingRoute.RegisterSelection route object,
 * builds two remembered callbacks and passes them, with the entry, to RegisterSelectionScreen.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.layout.util.LayoutHelper;

import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;
import com.garbenia.scanner.core.navigation.parameters.SellingRoute;
import com.garbenia.scanner.features.receive.ui.list.ListActionCallback;
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

public final class RegisterSelectionScreen implements Function4 {
    public final v1.I_2 navigator;

    public RegisterSelectionScreen(v1.I_2 navController) {
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object scopeObj, Object entryObj, Object composerObj, Object changedObj) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) scopeObj;
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) entryObj;
        Composer composer = (Composer) composerObj;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changedObj, scope, "$this$composable", navBackStackEntry, "backStackEntry");
        // The result is cast to SellingRoute.RegisterSelection, so a back-stack entry holding any
        // other route type throws ClassCastException here.
        RegisterSelectionEntry entry = ((SellingRoute.RegisterSelection) q9.l_2.n(navBackStackEntry, Reflection.getOrCreateKotlinClass(SellingRoute.RegisterSelection.class))).getEntry();
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navigator2 = this.navigator;
        boolean navigatorChanged = composerImpl.changedInstance(navigator2);
        Object cachedAction = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // The NavAction callback is rebuilt only on first composition or when the navigator
        // instance changes.
        if (navigatorChanged || cachedAction == empty) {
            cachedAction = new NavAction(navigator2, 12);
            composerImpl.updateRememberedValue(cachedAction);
        }
        composerImpl.endReplaceGroup();
        Function0 action = (Function0) cachedAction;
        composerImpl.startReplaceGroup(-1633490746);
        // The entry is compared by its ordinal, so the selection callback is rebuilt when a
        // different entry constant arrives or the navigator changes.
        boolean inputsChanged = composerImpl.changed(entry.ordinal()) | composerImpl.changedInstance(navigator2);
        Object cachedSelection = composerImpl.rememberedValue();
        if (inputsChanged || cachedSelection == empty) {
            cachedSelection = new ListActionCallback(10, entry, navigator2);
            composerImpl.updateRememberedValue(cachedSelection);
        }
        composerImpl.endReplaceGroup();
        // Passes null as the first parameter, then the NavAction callback, the selection callback
        // and the entry.
        RegisterSelectionScreenKt.RegisterSelectionScreen(null, action, (Function0) cachedSelection, entry, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
