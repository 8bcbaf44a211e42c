/*
 * Zero-argument supplier over one CalculatedSale. It returns a value from a static CalculatedSale
 * method chosen by variant, so a caller can put off that read until invoke.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlin.jvm.functions.Function0;

public final class CalculatedSaleProvider implements Function0 {
    public final int variant;
    public final CalculatedSale sale;

    public CalculatedSaleProvider(CalculatedSale calculatedSale, int i) {
        this.variant = i;
        this.sale = calculatedSale;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 gives firstLineItemQuantity, 1 firstProductOrNull, 2 firstProduct, and any other value
        // lineItemCount.
        switch (this.variant) {
            case 0:
                return CalculatedSale.firstLineItemQuantity(this.sale);
            case 1:
                return CalculatedSale.firstProductOrNull(this.sale);
            case 2:
                return CalculatedSale.firstProduct(this.sale);
            default:
                return CalculatedSale.lineItemCount(this.sale);
        }
    }
}
