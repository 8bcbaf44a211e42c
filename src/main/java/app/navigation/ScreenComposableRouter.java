/*
 * Lets one Function4 class render seven destinations: the screenId fixed at construction selects a
 * case in invoke. Every case casts the four arguments to scope, back-stack entry, composer and
 * Number. It then remembers its callbacks in replace groups keyed on the navigator instance and
 * calls one screen composable. Cases 0 to 2 build NavigationActionCallbacks; the later cases build
 * NavActions plus one NavActionLambda. Only case 1 also resolves a view model, scoped to the entry
 * obtained from navigator.a with SelectVariantsRoute's route. Every case returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel;
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantScreenKt;
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantScreens;
import com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerScreenKt;
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerScreenKt;
import com.garbenia.scanner.features.sell.ui.camera.SellCameraScreenKt;
import com.garbenia.scanner.features.sell.ui.completeSale.CompleteSaleScreenKt;
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ScreenComposableRouter implements Function4 {
    /**
     * Fixed at construction. 0 renders ImportVariantScreenKt's screen, 1
     * ImportVariantScreens.Screen, 2 CompleteSaleScreen, 3 SellCameraScreen, 4
     * SearchCustomerScreen and 5 AddCustomerScreen. Any other value renders LineItemDetailsScreen;
     * for example, new ScreenComposableRouter(nav, 7) shows line-item details.
     */
    public final int screenId;
    public final v1.I_2 navigator;

    /**
     * The navigator comes first and the id second, which is the reverse of the field order.
     */
    public ScreenComposableRouter(v1.I_2 navController, int i) {
        this.screenId = i;
        this.navigator = navController;
    }

    // The screen id picks which destination this composable renders.
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.screenId) {
            case 0: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, composable, "$this$composable", it, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Cases 0, 4 and 5 keep several navigator-only callbacks in one group opened with
                // key 5004770. The slots are read in a fixed order, so adding or removing a
                // callback shifts every later read.
                composerImpl.startReplaceGroup(5004770);
                v1.I_2 navController = this.navigator;
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                Object empty = androidx.compose.runtime.j.a;
                // Rebuilt only when the navigator is a different instance or the slot is still
                // `empty`; otherwise the instance from the last composition is passed again.
                if (changed || remembered == empty) {
                    remembered = new NavigationActionCallback(navController, 19);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 firstCallback = (Function0) remembered;
                // The second slot's change flag comes from a_2.B with the navigator, not from
                // changedInstance.
                boolean secondChanged = a_2.B(composerImpl, false, 5004770, navController);
                Object rememberedSecond = composerImpl.rememberedValue();
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = new NavigationActionCallback(navController, 20);
                    composerImpl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondCallback = (Function0) rememberedSecond;
                composerImpl.endReplaceGroup();
                // Calls ImportVariantScreenKt's three-argument screen with a null first argument.
                // This differs from the ImportVariantScreenKt2 screen, which takes a view model.
                ImportVariantScreenKt.ImportVariantScreen(null, firstCallback, secondCallback, composerImpl, 0);
                return Unit.INSTANCE;
            }
            // Repeats ImportVariantComposable's view-model lookup through the SelectVariantsRoute
            // entry, but hands the screen one callback (24).
            case 1: {
                androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, animatedScope, "$this$composable", backStackEntry, "backStackEntry");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                // The scoping entry is recomputed when the shown entry changes by equality, not
                // when only the navigator changes.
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
                // A null scoping entry gets q1.a_2.b as extras; the factory and the view-model
                // lookup still receive the null entry.
                CreationExtras defaultViewModelCreationExtras = navBackStackEntry != null ? navBackStackEntry.getDefaultViewModelCreationExtras() : q1.a_2.b;
                ViewModel model = r1.c_2.b(JaldeRelImportVariantViewModel.class, navBackStackEntry, factory, defaultViewModelCreationExtras, composerImpl);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                JaldeRelImportVariantViewModel viewModel = (JaldeRelImportVariantViewModel) model;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new NavigationActionCallback(navController, 24);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onNavigateBack = (Function0) remembered;
                composerImpl.endReplaceGroup();
                // Here the callback comes before the view model in the argument list.
                ImportVariantScreens.Screen(onNavigateBack, viewModel, composerImpl, 0);
                return Unit.INSTANCE;
            }
            // Remembers NavigationActionCallback 27 and passes it, after a null first argument, to
            // CompleteSaleScreen.
            case 2: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, composable, "$this$composable", it, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                v1.I_2 navController = this.navigator;
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                // Compares with androidx.compose.runtime.j.a directly rather than through a local,
                // but the test is the same as in the other cases.
                if (changed || remembered == androidx.compose.runtime.j.a) {
                    remembered = new NavigationActionCallback(navController, 27);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onNavigateBack = (Function0) remembered;
                composerImpl.endReplaceGroup();
                CompleteSaleScreenKt.CompleteSaleScreen(null, onNavigateBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
            // Sell camera screen. Its callback is a NavAction, not the
            // NavigationActionCallback used in cases 0 to 2.
            case 3: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, composable, "$this$composable", it, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                v1.I_2 navController = this.navigator;
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == androidx.compose.runtime.j.a) {
                    // The int given to NavAction differs per case (3 here, and 4, 5, 8, 9 and 11
                    // elsewhere) and is forwarded unchanged.
                    remembered = new NavAction(navController, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onCancelScan = (Function0) remembered;
                composerImpl.endReplaceGroup();
                SellCameraScreenKt.SellCameraScreen(null, onCancelScan, composerImpl, 0);
                return Unit.INSTANCE;
            }
            // Keeps three slots in one group: NavActions 4 and 5, then NavActionLambda 13. The
            // lambda is cast to Function1, while the first two are cast to Function0.
            case 4: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, composable, "$this$composable", it, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                v1.I_2 navController = this.navigator;
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                Object empty = androidx.compose.runtime.j.a;
                if (changed || remembered == empty) {
                    remembered = new NavAction(navController, 4);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 firstCallback = (Function0) remembered;
                boolean secondChanged = a_2.B(composerImpl, false, 5004770, navController);
                Object rememberedSecond = composerImpl.rememberedValue();
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = new NavAction(navController, 5);
                    composerImpl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondCallback = (Function0) rememberedSecond;
                // Takes its change flag from a_2.B like the second slot, so all three reads happen
                // in the same order on every composition.
                boolean actionChanged = a_2.B(composerImpl, false, 5004770, navController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (actionChanged || rememberedAction == empty) {
                    rememberedAction = new NavActionLambda(navController, 13);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function1 navAction = (Function1) rememberedAction;
                composerImpl.endReplaceGroup();
                // Arguments are null, NavAction 4, NavAction 5, then the Function1.
                SearchCustomerScreenKt.SearchCustomerScreen(null, firstCallback, secondCallback, navAction, composerImpl, 0);
                return Unit.INSTANCE;
            }
            // Passes NavActions 8 and 9 to AddCustomerScreen. This call ends with two ints, 0 and
            // 1, where the other screens get only 0.
            case 5: {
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
                    remembered = new NavAction(navController, 8);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 firstCallback = (Function0) remembered;
                boolean secondChanged = a_2.B(composerImpl, false, 5004770, navController);
                Object rememberedSecond = composerImpl.rememberedValue();
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = new NavAction(navController, 9);
                    composerImpl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondCallback = (Function0) rememberedSecond;
                composerImpl.endReplaceGroup();
                AddCustomerScreenKt.AddCustomerScreen(null, firstCallback, secondCallback, composerImpl, 0, 1);
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 5, including negative ones, lands here and renders
            // LineItemDetailsScreen with NavAction 11.
            default: {
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, composable, "$this$composable", it, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                v1.I_2 navController = this.navigator;
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == androidx.compose.runtime.j.a) {
                    remembered = new NavAction(navController, 11);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onNavigateBack = (Function0) remembered;
                composerImpl.endReplaceGroup();
                LineItemDetailsScreenKt.LineItemDetailsScreen(null, onNavigateBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
