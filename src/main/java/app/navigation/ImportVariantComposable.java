/*
 * Renders the import-variant destination with a JaldeRelImportVariantViewModel. The view model is
 * scoped to the entry obtained from navigator.a with SelectVariantsRoute's route, not to the
 * back-stack entry being shown. That scoping entry is remembered and recomputed only when the
 * shown entry changes. Four callbacks are then remembered in a fixed order:
 * NavigationActionCallbacks 21 and 22, an EntryNavigationAction tied to the shown entry and the
 * navigator, and NavigationActionCallback 23. All of them go, with the view model, to
 * ImportVariantScreenKt2.ImportVariantScreen.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel;
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantScreenKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ImportVariantComposable implements Function4 {

    public final v1.I_2 navigator;

    public ImportVariantComposable(v1.I_2 navController) {
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, animatedScope, "$this$composable", backStackEntry, "backStackEntry");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(5004770);
        // changed compares the shown entry by equality. A new entry, or a slot still holding
        // `empty`, recomputes the scoping entry; a changed navigator alone does not.
        boolean entryChanged = composerImpl.changed(backStackEntry);
        Object rememberedEntry = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        v1.I_2 navController = this.navigator;
        if (entryChanged || rememberedEntry == empty) {
            rememberedEntry = navController.a(SelectVariantsRoute.INSTANCE.route);
            composerImpl.updateRememberedValue(rememberedEntry);
        }
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) rememberedEntry;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelProvider.Factory factory = l1.a_2.a(navBackStackEntry, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // A null scoping entry gets q1.a_2.b as creation extras. The factory and the view-model
        // lookup still receive the null entry as it is.
        CreationExtras defaultViewModelCreationExtras = navBackStackEntry != null ? navBackStackEntry.getDefaultViewModelCreationExtras() : q1.a_2.b;
        ViewModel model = r1.c_2.b(JaldeRelImportVariantViewModel.class, navBackStackEntry, factory, defaultViewModelCreationExtras, composerImpl);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        JaldeRelImportVariantViewModel viewModel = (JaldeRelImportVariantViewModel) model;
        composerImpl.startReplaceGroup(5004770);
        // Callbacks 21 and 22 share this group and depend only on the navigator. Each is rebuilt
        // only when the navigator is a different instance or its slot is still `empty`.
        boolean changed = composerImpl.changedInstance(navController);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == empty) {
            remembered = new NavigationActionCallback(navController, 21);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 firstCallback = (Function0) remembered;
        boolean secondChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object rememberedSecond = composerImpl.rememberedValue();
        if (secondChanged || rememberedSecond == empty) {
            rememberedSecond = new NavigationActionCallback(navController, 22);
            composerImpl.updateRememberedValue(rememberedSecond);
        }
        Function0 secondCallback = (Function0) rememberedSecond;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        // The non-short-circuit | runs both checks on every composition, so both compared values
        // are recorded and the slots read afterwards stay aligned. The action is rebuilt when
        // either the shown entry or the navigator is a different instance.
        boolean actionChanged = composerImpl.changedInstance(backStackEntry) | composerImpl.changedInstance(navController);
        Object rememberedAction = composerImpl.rememberedValue();
        if (actionChanged || rememberedAction == empty) {
            // EntryNavigationAction is cast to Function0 on the next line, whereas NavigationAction is
            // cast to Function1 elsewhere. The cast relies on that difference.
            rememberedAction = new EntryNavigationAction(backStackEntry, navController, 8);
            composerImpl.updateRememberedValue(rememberedAction);
        }
        Function0 entryAction = (Function0) rememberedAction;
        boolean thirdChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object rememberedThird = composerImpl.rememberedValue();
        if (thirdChanged || rememberedThird == empty) {
            rememberedThird = new NavigationActionCallback(navController, 23);
            composerImpl.updateRememberedValue(rememberedThird);
        }
        Function0 thirdCallback = (Function0) rememberedThird;
        composerImpl.endReplaceGroup();
        // Argument order is the view model, callbacks 21 and 22, the entry action, then callback
        // 23.
        ImportVariantScreenKt2.ImportVariantScreen(viewModel, firstCallback, secondCallback, entryAction, thirdCallback, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
