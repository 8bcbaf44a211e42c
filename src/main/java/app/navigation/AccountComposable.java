/*
 * Renders the account destination. Each call gets an AccountViewModel from the ViewModelStoreOwner
 * that r1.b_2.a returns for the composer, then turns the view model's account state into a Compose
 * State. It remembers two navigation callbacks built from the stored navigator and passes them,
 * with the state's String value, to CurrencyText.AccountScreen. Both callbacks live in the
 * composer's slot table. They are rebuilt only when the navigator is a different instance or their
 * slot still holds `empty`.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.navigation.routes.NavRouteHandler;
import app.navigation.routes.NavigationAction;
import app.ui.util.CurrencyText;

/**
 * invoke casts its first three arguments to AnimatedContentScope, NavBackStackEntry and Composer,
 * and the fourth to Number. Callers must pass them in that order; any other type throws
 * ClassCastException.
 */
public final class AccountComposable implements Function4 {

    public final v1.I_2 navigator;

    public AccountComposable(v1.I_2 navController) {
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", backStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner optionOfState = r1.b_2.a(composerImpl);
        // A null owner ends the call with IllegalStateException before any view model is
        // requested, so the screen cannot render without an owner.
        if (optionOfState == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = l1.a_2.a(optionOfState, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // An owner that supplies default creation extras passes them to the view-model lookup; any
        // other owner gets q1.a_2.b instead.
        CreationExtras defaultViewModelCreationExtras = optionOfState instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) optionOfState).getDefaultViewModelCreationExtras() : q1.a_2.b;
        ViewModel model = r1.c_2.b(AccountViewModel.class, optionOfState, factory, defaultViewModelCreationExtras, composerImpl);
        // Closes the inner group, then the outer one opened before the owner lookup. Compose needs
        // every group start matched by an end, in reverse order.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        androidx.compose.runtime.State accountState = androidx.lifecycle.compose.a_2.c(((AccountViewModel) model).getAccountState(), composerImpl);
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navController = this.navigator;
        boolean changed = composerImpl.changedInstance(navController);
        Object remembered = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // changedInstance compares by identity. With the same navigator and a filled slot, the
        // handler from the previous composition is reused and AccountScreen receives the same
        // instance.
        if (changed || remembered == empty) {
            remembered = new NavRouteHandler(navController, 11);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 routeHandler = (Function1) remembered;
        // Reads the next slot in order, so the order of these remembered slots must stay fixed
        // across recompositions. Its change flag comes from a_2.B with the navigator, not from
        // changedInstance.
        boolean callbackChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object rememberedCallback = composerImpl.rememberedValue();
        if (callbackChanged || rememberedCallback == empty) {
            rememberedCallback = new NavigationAction(navController, 23);
            composerImpl.updateRememberedValue(rememberedCallback);
        }
        Function0 routeCallback = (Function0) rememberedCallback;
        composerImpl.endReplaceGroup();
        // The state's value is cast to String here, so getAccountState must emit Strings or this
        // throws ClassCastException.
        CurrencyText.AccountScreen(routeHandler, routeCallback, (String) accountState.getValue(), composerImpl, 0);
        return Unit.INSTANCE;
    }
}
