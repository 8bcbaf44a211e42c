/*
 * Composable body for the variant-list route, which branches on the run-time type of state. A
 * VariantGroup shows the variant info section, a CompositeProduct shows composite content, and any
 * other state throws IllegalArgumentException. Both working branches read "requestedDestination"
 * from the entry's arguments, matching the route placeholder. Both also remember a
 * VariantInfoTracker built from onSelect and navigator, with a last flag of false for variants and
 * true for composites. Only the composite branch also remembers an effect keyed on the product id.
 */
package com.mitenex.lightbox.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H_2;
import androidx.compose.runtime.j;

import app.bridge.ObjectWrapper;

import com.mitenex.lightbox.ui.composite.CompositeContentUi;
import com.mitenex.lightbox.ui.variant.VariantInfoSectionKt;

import inventory.report.CompositeProduct;
import inventory.report.PricingInfo;
import inventory.report.ProductDetailsState;
import inventory.report.ProductInfo;
import inventory.report.VariantGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class VariantNavigationContent implements Function4 {
    public final ProductDetailsState state;
    public final I_2 navigator;
    public final Function1 onSelect;
    public final Function1 onAction;
    /**
     * product and editable are used only by the composite branch.
     */
    public final ObjectWrapper product;
    public final boolean editable;

    public VariantNavigationContent(ProductDetailsState state, ObjectWrapper product, Function1 onSelectProduct, Function1 onAction, I_2 navController, boolean editable) {
        this.state = state;
        this.navigator = navController;
        this.onSelect = onSelectProduct;
        this.onAction = onAction;
        this.product = product;
        this.editable = editable;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        androidx.compose.animation.AnimatedContentScope $this$composable = (androidx.compose.animation.AnimatedContentScope) scope;
        NavBackStackEntry it = (NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changed, $this$composable,
                "$this$composable", it, "it");
        Object rememberedValue;
        Composer $composer1;
        Composer $composer2;
        if (this.state instanceof VariantGroup) {
            $composer2 = (Composer) $composer;
            $composer2.T(-896616976);
            VariantGroup variantGroup = (VariantGroup) this.state;
            ProductInfo header = variantGroup.productInfo;
            BaseBundle arguments = it.h.a();
            String requestedDestination = arguments != null ? arguments.getString("requestedDestination") : null;
            PricingInfo pricingInfo = variantGroup.pricingInfo;

            $composer1 = (Composer) $composer2;
            $composer2.T(-1830029755);
            // Using |= instead of || runs every check even after one returns true, so the checks
            // are called in the same order on every pass; the tracker is rebuilt if any returns
            // true or the slot holds j.a.
            boolean invalid$iv = false;
            invalid$iv |= $composer1.i(this.navigator);
            invalid$iv |= $composer1.g(this.onSelect);
            rememberedValue = $composer1.H();
            if (invalid$iv || rememberedValue == j.a) {
                rememberedValue = new VariantInfoTracker(this.onSelect, this.navigator, false);
                $composer1.e0(rememberedValue);
            }

            $composer1.p(false);
            // Besides the tracker, the variant section gets onAction, the requested destination,
            // the inventory, pricing, selected variant and entry type from the group.
            VariantInfoSectionKt.showVariantInfo(header, variantGroup.products, (Function1) rememberedValue, this.onAction, requestedDestination, variantGroup.inventoryInfo, pricingInfo, variantGroup.selectedVariant, variantGroup.entryType, $composer2, 24576);
            $composer2.p(false);
        } else {
            // For an unsupported state the group is opened and closed before the exception is
            // thrown.
            if (!(this.state instanceof CompositeProduct)) {
                $composer2 = (Composer) $composer;
                $composer2.T(-894220397);
                $composer2.p(false);
                throw new IllegalArgumentException("This composable can only be used for variants and composites");
            }

            $composer2 = (Composer) $composer;
            $composer2.T(-895422360);
            CompositeProduct compositeProduct = (CompositeProduct) this.state;
            ProductInfo productInfo = compositeProduct.productInfo;

            $composer1 = (Composer) $composer2;
            $composer2.T(-1829999063);
            boolean effectInvalid = false;
            effectInvalid |= $composer1.g(this.onSelect);
            // The effect function is rebuilt when onSelect or the state itself is flagged as
            // changed.
            effectInvalid |= $composer1.g(this.state);
            rememberedValue = $composer1.H();
            if (effectInvalid || rememberedValue == j.a) {
                rememberedValue = new ProductNavigationKt$productNavigation$7$2$1(this.onSelect, this.state, null);
                $composer1.e0(rememberedValue);
            }

            $composer1.p(false);
            // The product id is passed as the key, together with the remembered function.
            H_2.d($composer1, productInfo.productId, (Function2) rememberedValue);
            BaseBundle arguments = it.h.a();
            String requestedDestination = arguments != null ? arguments.getString("requestedDestination") : null;
            PricingInfo pricingInfo = compositeProduct.pricingInfo;
            $composer1 = (Composer) $composer2;
            $composer2.T(-1829986523);
            boolean invalid$iv = false;
            // Here onSelect is checked before navigator, the reverse of the variant branch.
            invalid$iv |= $composer1.g(this.onSelect);
            invalid$iv |= $composer1.i(this.navigator);
            rememberedValue = $composer1.H();
            if (invalid$iv || rememberedValue == j.a) {
                // The arguments go in the same order as the variant branch's tracker.
                rememberedValue = new VariantInfoTracker(this.onSelect, this.navigator, true);
                $composer1.e0(rememberedValue);
            }

            $composer1.p(false);
            // Unlike the variant branch, the composite content does not get onAction, but it does
            // get the product wrapper and the editable flag.
            CompositeContentUi.CompositeContent(productInfo, compositeProduct.products, (Function1) rememberedValue, requestedDestination, compositeProduct.inventoryInfo, pricingInfo, this.product, this.editable, $composer2, 3072);
            $composer2.p(false);
        }

        return Unit.INSTANCE;
    }

}
