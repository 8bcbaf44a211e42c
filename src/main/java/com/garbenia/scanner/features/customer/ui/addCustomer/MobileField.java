/*
 * Holds the singleton form field for the customer's mobile number, built from the mobile label and
 * hint resources with field type 4. Every MobileField equals every other and all share one fixed
 * hash code; toString returns "Mobile".
 */
package com.garbenia.scanner.features.customer.ui.addCustomer;

import com.garbenia.scanner.R;

public final class MobileField extends CustomerFormField {
    public static final MobileField INSTANCE = new MobileField(R.string.customer_mobile, R.string.customer_mobile_hint, 4);

    public MobileField(int textRes, int hintRes, int fieldType) {
        super(textRes, hintRes, fieldType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof MobileField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1237606623;
    }

    @Override
    public final String toString() {
        return "Mobile";
    }
}
