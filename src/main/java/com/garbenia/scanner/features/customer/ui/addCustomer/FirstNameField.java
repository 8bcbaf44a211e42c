/*
 * Holds the singleton form field for the customer's first name, built from the first-name label
 * and hint resources with field type 1. Every FirstNameField equals every other, whatever the
 * instance, and all return one constant hash code; toString returns "First".
 */
package com.garbenia.scanner.features.customer.ui.addCustomer;

import com.garbenia.scanner.R;

public final class FirstNameField extends CustomerFormField {
    public static final FirstNameField INSTANCE = new FirstNameField(R.string.customer_first_name, R.string.customer_first_name_hint, 1);

    public FirstNameField(int textRes, int hintRes, int fieldType) {
        super(textRes, hintRes, fieldType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof FirstNameField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1616017489;
    }

    @Override
    public final String toString() {
        return "First";
    }
}
