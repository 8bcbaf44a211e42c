/*
 * Recomposition callback for tab content. It captures the product, pricing, inventory, sales and
 * detail reports, two flags, decor info, a callback and two bitmasks. Each invoke forwards all of
 * them to ExpandedContentKt.TabContent with the Composer it receives.
 */
package com.mitenex.lightbox.ui.standard.expanded;

import androidx.compose.runtime.Composer;

import decor.DecorInfo;

import inventory.report.DetailsInfo;
import inventory.report.InventoryInfo;
import inventory.report.ItemsSoldInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandedOverlay implements Function2 {
    public final ProductInfo product;
    public final PricingInfo pricing;
    public final InventoryInfo inventory;
    public final ItemsSoldInfo itemsSold;
    public final DetailsInfo details;
    public final boolean primaryFlag;
    public final DecorInfo decor;
    public final boolean secondaryFlag;
    public final Function1 callback;
    /**
     * Bitmask sent on with its lowest bit forced on, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;
    /**
     * Passed to TabContent unchanged, unlike changed.
     */
    public final int defaults;

    public ExpandedOverlay(ProductInfo product, PricingInfo pricing, InventoryInfo inventory, ItemsSoldInfo itemsSold, DetailsInfo details, boolean primaryFlag, DecorInfo decor, boolean secondaryFlag, Function1 callback, int changed, int defaults) {
        this.product = product;
        this.pricing = pricing;
        this.inventory = inventory;
        this.itemsSold = itemsSold;
        this.details = details;
        this.primaryFlag = primaryFlag;
        this.decor = decor;
        this.secondaryFlag = secondaryFlag;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order matches the constructor, with the Composer and the adjusted changed mask
        // placed just before defaults.
        ExpandedContentKt.TabContent(this.product, this.pricing, this.inventory, this.itemsSold, this.details, this.primaryFlag, this.decor, this.secondaryFlag, this.callback, composer, androidx.compose.runtime.b_2.x(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
