/*
 * Renders the outlet-selection destination of the add-product flow. It reads the current
 * FieldState, works out which outlet ids are already chosen for the product in view, and passes
 * them, together with two remembered callbacks, to LocationOutletSelection. The selections map
 * holds OutletLocation lists as its values. A new product, or an edited product with no child
 * products, uses the first list in the map, while an edited product with children uses the list
 * stored under the selected variant's product id. Any other state, a missing entry or a missing
 * selected variant yields null ids.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel;
import com.garbenia.scanner.features.addproduct.locations.OutletLocation;
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionComposables;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import jalderel.form.AddProduct;
import jalderel.form.EditableChildProduct;
import jalderel.form.EditProduct;
import jalderel.form.FieldState;

public final class LocationsComposable implements Function4 {
    public final AddEditProductViewModel state;
    public final v1.I_2 navController;
    public final SnapshotStateMap selections;
    public final AddProductLocationViewModel locationsState;

    public LocationsComposable(AddEditProductViewModel addEditProductViewModel, v1.I_2 navController, SnapshotStateMap selections, AddProductLocationViewModel addProductLocationViewModel) {
        this.state = addEditProductViewModel;
        this.navController = navController;
        this.selections = selections;
        this.locationsState = addProductLocationViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ArrayList ids;
        ImmutableList variantLocations;
        androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
        // Collected as State and read below through getValue, so a new action-flow value
        // recomposes this content and recomputes the ids.
        State fieldStateValue = androidx.lifecycle.compose.a_2.c(this.state.getActionFlow(), composer);
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(5004770);
        boolean navChanged = composerImpl.changedInstance(this.navController);
        Object remembered = composerImpl.rememberedValue();
        Object emptyMarker = androidx.compose.runtime.j.a;
        if (navChanged || remembered == emptyMarker) {
            // Rebuilt only when the nav controller instance changes. It becomes the Function0
            // argument of LocationOutletSelection.
            remembered = new ImagePickerLauncher(this.navController, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 function0 = (Function0) remembered;
        composerImpl.endReplaceGroup();
        FieldState fieldState = (FieldState) fieldStateValue.getValue();
        SnapshotStateMap selections = this.selections;
        if (fieldState instanceof AddProduct) {
            // With an empty map this is null, so ids stays null. With more than one entry,
            // whichever list the values iterate first is used.
            ImmutableList immutableList = (ImmutableList) CollectionsKt.firstOrNull(selections.values());
            if (immutableList != null) {
                // Example: a list holding two OutletLocation entries whose outlets have ids a and
                // b produces ids [a, b], in list order.
                ids = new ArrayList(immutableList.size());
                Iterator it = immutableList.iterator();
                while (it.hasNext()) {
                    ids.add(((OutletLocation) it.next()).getOutlet().getId());
                }
            } else {
                ids = null;
            }
        } else if (fieldState instanceof EditProduct) {
            EditProduct editProduct = (EditProduct) fieldState;
            // An edited product with no child products is handled like a new one and takes the
            // first selection list.
            if (editProduct.getProduct().getProducts().isEmpty()) {
                ImmutableList immutableList2 = (ImmutableList) CollectionsKt.firstOrNull(selections.values());
                if (immutableList2 != null) {
                    ids = new ArrayList(immutableList2.size());
                    Iterator it2 = immutableList2.iterator();
                    while (it2.hasNext()) {
                        ids.add(((OutletLocation) it2.next()).getOutlet().getId());
                    }
                } else {
                    ids = null;
                }
            } else {
                EditableChildProduct editableChildProduct = editProduct.getSelectedVariant();
                // Short-circuits: with no selected variant the map is never read. With a variant
                // whose product id has no entry, ids is also null.
                if (editableChildProduct == null || (variantLocations = (ImmutableList) selections.get(editableChildProduct.getProductInfo().getProductId())) == null) {
                    ids = null;
                } else {
                    ids = new ArrayList(variantLocations.size());
                    Iterator it3 = variantLocations.iterator();
                    while (it3.hasNext()) {
                        ids.add(((OutletLocation) it3.next()).getOutlet().getId());
                    }
                }
            }
        } else {
            ids = null;
        }
        // Null stays null rather than becoming an empty list, while an empty selection list gives
        // an empty, non-null list.
        ImmutableList outletIds = ids != null ? ExtensionsKt.toImmutableList(ids) : null;
        composerImpl.startReplaceGroup(-1633490746);
        boolean locationsChanged = composerImpl.changedInstance(this.locationsState) | composerImpl.changedInstance(this.navController);
        Object remembered2 = composerImpl.rememberedValue();
        if (locationsChanged || remembered2 == emptyMarker) {
            AddProductLocationViewModel addProductLocationViewModel = this.locationsState;
            // Built as kind 0 of LocationSelectHandler, whereas the nav content builds the same
            // class with kind 1. It is rebuilt when the location view model or the nav controller
            // instance changes.
            remembered2 = new LocationSelectHandler(addProductLocationViewModel, this.navController, 0);
            composerImpl.updateRememberedValue(remembered2);
        }
        Function1 function1 = (Function1) remembered2;
        composerImpl.endReplaceGroup();
        OutletSelectionComposables.LocationOutletSelection(null, function0, outletIds, function1, composer, 0);
        return Unit.INSTANCE;
    }
}
