/*
 * Renders the JaldeRel search screen. It reads the shown entry's searchTerm argument and takes the
 * SavedStateHandle of the entry that navigator.c() returns. It then remembers four callbacks in
 * one replace group before calling JaldeRelSearchScreen. The callbacks are a
 * FulfillmentListCallback tied to the navigator and the handle, an action from
 * NavigationActionKt.ImportProductNavigationAction tied to the shown entry, a NavActionLambda and
 * a NavigationActionCallback. Each is rebuilt only when an input is a different instance or its
 * slot is still `empty`.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchKt;
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SearchCatalogComposable implements Function4 {

    public final v1.I_2 navigator;

    public SearchCatalogComposable(v1.I_2 navController) {
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", it, "it");
        v1.I_2 navController = this.navigator;
        // When navigator.c() returns null, savedState is null, and that null is handed to
        // FulfillmentListCallback.
        androidx.navigation.NavBackStackEntry entry = navController.c();
        androidx.lifecycle.SavedStateHandle savedState = entry != null ? entry.getSavedStateHandle() : null;
        BaseBundle arguments = it.getArguments();
        // A missing arguments bundle or a missing key gives an empty string, so the screen always
        // receives a non-null term.
        String string = arguments != null ? arguments.getString("searchTerm") : null;
        if (string == null) {
            string = "";
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1633490746);
        // Both checks run because of |, so the fulfillment callback is rebuilt when either the
        // navigator or the saved-state handle is a different instance.
        boolean changed = composerImpl.changedInstance(navController) | composerImpl.changedInstance(savedState);
        Object remembered = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        if (changed || remembered == empty) {
            // The int comes first in this constructor, then the navigator and the handle.
            remembered = new FulfillmentListCallback(23, navController, savedState);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 fulfillmentCallback = (Function1) remembered;
        // This flag combines a_2.B, called with group key -1633490746, and an identity check on
        // the shown entry.
        boolean entryChanged = a_2.B(composerImpl, false, -1633490746, navController) | composerImpl.changedInstance(it);
        Object rememberedEntryAction = composerImpl.rememberedValue();
        if (entryChanged || rememberedEntryAction == empty) {
            rememberedEntryAction = NavigationActionKt.ImportProductNavigationAction(it, navController);
            composerImpl.updateRememberedValue(rememberedEntryAction);
        }
        Function1 entryAction = (Function1) rememberedEntryAction;
        // The last two callbacks depend only on the navigator.
        boolean actionChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object rememberedNavAction = composerImpl.rememberedValue();
        if (actionChanged || rememberedNavAction == empty) {
            rememberedNavAction = new NavActionLambda(navController, 9);
            composerImpl.updateRememberedValue(rememberedNavAction);
        }
        Function1 navAction = (Function1) rememberedNavAction;
        boolean callbackChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object rememberedCallback = composerImpl.rememberedValue();
        if (callbackChanged || rememberedCallback == empty) {
            rememberedCallback = new NavigationActionCallback(navController, 17);
            composerImpl.updateRememberedValue(rememberedCallback);
        }
        Function0 navCallback = (Function0) rememberedCallback;
        composerImpl.endReplaceGroup();
        // Arguments are the search term, null, the fulfillment callback, the entry action,
        // NavActionLambda 9, then NavigationActionCallback 17.
        JaldeRelSearchKt.JaldeRelSearchScreen(string, null, fulfillmentCallback, entryAction, navAction, navCallback, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
