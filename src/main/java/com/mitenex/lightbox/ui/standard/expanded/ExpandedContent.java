/*
 * Recomposition callback for the expanded details view. It captures five report objects, two
 * flags, two lists, a wrapper and a callback. Each invoke passes them unchanged to
 * ExpandedContentKt.ExpandedDetails with the Composer it receives, so every recomposition sees the
 * values fixed at construction.
 */
package com.mitenex.lightbox.ui.standard.expanded;

import androidx.compose.runtime.Composer;

import app.bridge.ObjectWrapper;

import inventory.report.DetailsInfo;
import inventory.report.InventoryInfo;
import inventory.report.ItemsSoldInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandedContent implements Function2 {
    public final InventoryInfo inventory;
    public final ProductInfo product;
    public final PricingInfo pricing;
    public final ItemsSoldInfo itemsSold;
    public final DetailsInfo details;
    public final boolean primaryFlag;
    public final List primaryItems;
    public final List secondaryItems;
    public final ObjectWrapper wrapper;
    public final boolean secondaryFlag;
    public final Function1 callback;

    /**
     * The trailing changed argument is not kept in a field.
     */
    public ExpandedContent(InventoryInfo inventory, ProductInfo product, PricingInfo pricing, ItemsSoldInfo itemsSold, DetailsInfo details, boolean primaryFlag, List primaryItems, List secondaryItems, ObjectWrapper wrapper, boolean secondaryFlag, Function1 callback, int changed) {
        this.inventory = inventory;
        this.product = product;
        this.pricing = pricing;
        this.itemsSold = itemsSold;
        this.details = details;
        this.primaryFlag = primaryFlag;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.wrapper = wrapper;
        this.secondaryFlag = secondaryFlag;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass and is not otherwise read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes a constant 1 through b_2.x, not a stored bitmask, followed by the captured fields
        // in the same order as the constructor.
        ExpandedContentKt.ExpandedDetails(this.inventory, this.product, this.pricing, this.itemsSold, this.details, this.primaryFlag, this.primaryItems, this.secondaryItems, this.wrapper, this.secondaryFlag, this.callback, composer, androidx.compose.runtime.b_2.x(1));
        return Unit.INSTANCE;
    }
}
