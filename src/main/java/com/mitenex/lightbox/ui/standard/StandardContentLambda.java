/*
 * Recomposition callbacks for three product sections, all sharing one captured field layout. Each
 * instance captures two flags, a ProductInfo, a section-specific details object and a changed
 * bitmask. When Compose calls invoke with a Composer and an Integer, kind picks which section
 * composable to run. The Integer is only null-checked, and the stored bitmask with its lowest bit
 * set is passed on through b_2.x.
 */
package com.mitenex.lightbox.ui.standard;

import androidx.compose.runtime.Composer;

import app.input.SharedUiUtils;
import app.ui.common.ViewDragCallback;
import app.ui.common2.CommonComposables;

import inventory.report.InventoryInfo;
import inventory.report.ItemsSoldInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared recompose lambda; kind selects which section composable is called again.
public final class StandardContentLambda implements Function2 {
    /**
     * 0 runs ProductInfoSection with InventoryInfo details, 1 runs ProductSalesSection with
     * ItemsSoldInfo details, and any other value runs PricingInfoSection.
     */
    public final int kind;
    public final boolean primaryFlag;
    public final ProductInfo product;
    /**
     * Typed as Object because its real type depends on kind; invoke casts it, so a kind paired
     * with the wrong details type throws ClassCastException.
     */
    public final Object details;
    public final boolean secondaryFlag;
    public final int changed;

    /**
     * Pricing-only constructor that fixes kind at 2, which reaches the default branch; note that
     * details comes before product in its parameter list.
     */
    public StandardContentLambda(boolean primaryFlag, PricingInfo details, ProductInfo product, boolean secondaryFlag, int changed) {
        this.kind = 2;
        this.primaryFlag = primaryFlag;
        this.details = details;
        this.product = product;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    /**
     * General constructor; the caller must pass a details object whose type matches what the
     * chosen kind casts to.
     */
    public StandardContentLambda(boolean primaryFlag, ProductInfo product, Object details, boolean secondaryFlag, int changed, int kind) {
        this.kind = kind;
        this.primaryFlag = primaryFlag;
        this.product = product;
        this.details = details;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 into changed sets the lowest bit while keeping the other bits, for
                // example 4 becomes 5 and 5 stays 5.
                SharedUiUtils.ProductInfoSection(this.primaryFlag, this.product, (InventoryInfo) this.details, this.secondaryFlag, composer, androidx.compose.runtime.b_2.x(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ViewDragCallback.ProductSalesSection(this.primaryFlag, this.product, (ItemsSoldInfo) this.details, this.secondaryFlag, composer2, androidx.compose.runtime.b_2.x(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // PricingInfoSection takes details before product, unlike the other two section
                // calls.
                CommonComposables.PricingInfoSection(this.primaryFlag, (PricingInfo) this.details, this.product, this.secondaryFlag, composer3, androidx.compose.runtime.b_2.x(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
