/*
 * Holds the singleton form field for the customer's last name, built from the last-name label and
 * hint resources with field type 1, the same type that FirstNameField passes. Equality depends on
 * class alone and the hash code is constant; toString returns "Last".
 */
package com.garbenia.scanner.features.customer.ui.addCustomer;

import com.garbenia.scanner.R;

public final class LastNameField extends CustomerFormField {
    public static final LastNameField INSTANCE = new LastNameField(R.string.customer_last_name, R.string.customer_last_name_hint, 1);

    public LastNameField(int textRes, int hintRes, int fieldType) {
        super(textRes, hintRes, fieldType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof LastNameField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1748814635;
    }

    @Override
    public final String toString() {
        return "Last";
    }
}
