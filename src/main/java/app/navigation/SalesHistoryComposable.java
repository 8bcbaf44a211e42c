/*
 * Renders the sales history panel for a navigation destination, pre-filled with the customer and
 * outlet filters carried in the back-stack entry's SellingRoute.SalesHistory parameters. The
 * filters are converted to the panel's own option types, and a remembered back callback is passed
 * alongside them.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters;
import com.garbenia.scanner.core.navigation.parameters.CustomerFilter;
import com.garbenia.scanner.core.navigation.parameters.OutletFilter;
import com.garbenia.scanner.core.navigation.parameters.SalesHistoryFilterParams;
import com.garbenia.scanner.core.navigation.parameters.SellingRoute;

import models.EntityRef;
import models.OutletRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

public final class SalesHistoryComposable implements Function4 {
    public final v1.I_2 navigator;

    public SalesHistoryComposable(v1.I_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) p1;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) p2;
        // All four parameters are cast before use, and wrong types throw ClassCastException.
        Composer composer = (Composer) p3;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) p4, scope, "$this$composable", backStackEntry,
                "backStackEntry");
        // If the object obtained from the back-stack entry is not a SellingRoute.SalesHistory,
        // this cast throws ClassCastException.
        SalesHistoryFilterParams params = ((SellingRoute.SalesHistory) q9.l_2.n(backStackEntry,
                Reflection.getOrCreateKotlinClass(SellingRoute.SalesHistory.class))).getParams();
        CustomerFilter customer = params.getCustomer();
        // A missing customer filter leaves customerOption null; the third EntityRef argument (the image)
        // is always null here.
        EntityRef customerOption = customer != null
                ? new EntityRef(customer.getId(), customer.getDisplayValue(), null, customer.getContact()) : null;
        // A missing outlet filter likewise leaves outletOption null.
        OutletFilter outlet = params.getOutlet();
        OutletRef outletOption;
        if (outlet != null) {
            String id = outlet.getId();
            String name = outlet.getName();
            // OutletRef takes the name first and the id second, the reverse of EntityRef's
            // id-first order.
            outletOption = new OutletRef(name, id);
        } else {
            outletOption = null;
        }
        // Only the first and third filter slots are filled. Example: params with no customer and
        // an outlet with name "Main" and id "o1" give SelectedSalesFilters(null, null,
        // OutletRef("Main", "o1"), null, null).
        SelectedSalesFilters selectedSalesFilters = new SelectedSalesFilters(customerOption, null, outletOption, null, null);
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navigator = this.navigator;
        boolean backChanged = composerImpl.changedInstance(navigator);
        Object backCallback = composerImpl.rememberedValue();
        // The back callback is rebuilt only when the navigator instance changed or the slot holds
        // the j.a marker. It is NavAction action 10, which calls h on the navigator.
        if (backChanged || backCallback == androidx.compose.runtime.j.a) {
            backCallback = new NavAction(navigator, 10);
            composerImpl.updateRememberedValue(backCallback);
        }
        Function0 onBack = (Function0) backCallback;
        composerImpl.endReplaceGroup();
        com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPanel.SalesHistoryRoute(null, selectedSalesFilters,
                onBack, composerImpl, 0, 1);
        return Unit.INSTANCE;
    }
}
