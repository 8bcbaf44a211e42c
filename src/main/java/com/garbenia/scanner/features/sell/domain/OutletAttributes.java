/*
 * Immutable pair of outlet flags with value equality: two instances are equal when both flags
 * match. hashCode combines them as 31 times the addCustomerPrompt hash plus the lowStockWarning
 * hash.
 */
package com.garbenia.scanner.features.sell.domain;

public final class OutletAttributes {
    public final boolean addCustomerPrompt;
    public final boolean lowStockWarning;

    public OutletAttributes(boolean z, boolean z2) {
        this.addCustomerPrompt = z;
        this.lowStockWarning = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutletAttributes)) {
            return false;
        }
        OutletAttributes outletAttributes = (OutletAttributes) obj;
        if (this.addCustomerPrompt != outletAttributes.addCustomerPrompt) {
            return false;
        }
        return this.lowStockWarning == outletAttributes.lowStockWarning;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) yields 1231 *
        // 31 + 1237 = 39398.
        return Boolean.hashCode(this.lowStockWarning) + (Boolean.hashCode(this.addCustomerPrompt) * 31);
    }

    public final String toString() {
        return "OutletAttributes(addCustomerPrompt=" + this.addCustomerPrompt + ", lowStockWarning=" + this.lowStockWarning + ")";
    }
}
