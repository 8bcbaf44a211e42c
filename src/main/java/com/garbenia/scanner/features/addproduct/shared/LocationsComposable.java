package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.n_2;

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

/**
 * Navigation destination for choosing outlet locations. It preselects the outlet ids that fit the
 * current form state.
 */
public final class LocationsComposable implements Function4 {
    public final AddEditProductViewModel state;
    public final v1.NavController navController;
    public final androidx.compose.runtime.snapshots.t_2 selections;
    public final AddProductLocationViewModel locationsState;

    public LocationsComposable(AddEditProductViewModel addEditProductViewModel, v1.NavController navController, androidx.compose.runtime.snapshots.t_2 selections, AddProductLocationViewModel addProductLocationViewModel) {
        this.state = addEditProductViewModel;
        this.navController = navController;
        this.selections = selections;
        this.locationsState = addProductLocationViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ArrayList ids;
        ImmutableList variantLocations;
        androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) obj;
        v1.NavBackStackEntry navBackStackEntry = (v1.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
        Q0 fieldStateValue = androidx.lifecycle.compose.a_2.c(this.state.actionFlow, composer);
        n_2 composerImpl = (n_2) composer;
        composerImpl.T(5004770);
        boolean navChanged = composerImpl.i(this.navController);
        Object remembered = composerImpl.H();
        e0_2 emptyMarker = androidx.compose.runtime.j.a;
        // The launcher is rebuilt only when navController changed or the stored value is
        // emptyMarker. Otherwise the stored instance is reused.
        if (navChanged || remembered == emptyMarker) {
            remembered = new ImagePickerLauncher(this.navController, 1);
            composerImpl.e0(remembered);
        }
        Function0 function0 = (Function0) remembered;
        composerImpl.p(false);
        FieldState fieldState = (FieldState) fieldStateValue.getValue();
        androidx.compose.runtime.snapshots.t_2 selections = this.selections;
        // For a new product, the preselection is the first list in selections.d. It is null when
        // that collection is empty.
        if (fieldState instanceof AddProduct) {
            ImmutableList immutableList = (ImmutableList) CollectionsKt.firstOrNull(selections.d);
            if (immutableList != null) {
                ids = new ArrayList(CollectionsKt.l(immutableList));
                Iterator it = immutableList.iterator();
                while (it.hasNext()) {
                    ids.add(((OutletLocation) it.next()).outlet.id);
                }
            } else {
                ids = null;
            }
        } else if (fieldState instanceof EditProduct) {
            EditProduct editProduct = (EditProduct) fieldState;
            // An edited product with no variants uses the same first-list rule as a new product.
            if (editProduct.product.variants.isEmpty()) {
                ImmutableList immutableList2 = (ImmutableList) CollectionsKt.firstOrNull(selections.d);
                if (immutableList2 != null) {
                    ids = new ArrayList(CollectionsKt.l(immutableList2));
                    Iterator it2 = immutableList2.iterator();
                    while (it2.hasNext()) {
                        ids.add(((OutletLocation) it2.next()).outlet.id);
                    }
                } else {
                    ids = null;
                }
            } else {
                EditableChildProduct editableChildProduct = editProduct.selectedVariant;
                // With variants, the list is looked up by the selected variant's id. The result is
                // null if no variant is selected or nothing is stored for that id.
                if (editableChildProduct == null || (variantLocations = (ImmutableList) selections.get(editableChildProduct.productInfo.id)) == null) {
                    ids = null;
                } else {
                    ids = new ArrayList(CollectionsKt.l(variantLocations));
                    Iterator it3 = variantLocations.iterator();
                    while (it3.hasNext()) {
                        ids.add(((OutletLocation) it3.next()).outlet.id);
                    }
                }
            }
        } else {
            // Any other form state gives no preselected ids.
            ids = null;
        }
        // null is passed through as-is instead of becoming an empty list.
        ImmutableList outletIds = ids != null ? ExtensionsKt.toImmutableList(ids) : null;
        composerImpl.T(-1633490746);
        // This uses | rather than ||, so both checks always run, even when the first already
        // reports a change.
        boolean locationsChanged = composerImpl.i(this.locationsState) | composerImpl.i(this.navController);
        Object remembered2 = composerImpl.H();
        if (locationsChanged || remembered2 == emptyMarker) {
            AddProductLocationViewModel addProductLocationViewModel = this.locationsState;
            remembered2 = new LocationSelectHandler(addProductLocationViewModel, this.navController, 0);
            composerImpl.e0(remembered2);
        }
        Function1 function1 = (Function1) remembered2;
        composerImpl.p(false);
        // Kind 0 of LocationSelectHandler is used here; the add/edit screen uses kind 1.
        OutletSelectionComposables.LocationOutletSelection(null, function0, outletIds, function1, composer, 0);
        return Unit.INSTANCE;
    }
}
