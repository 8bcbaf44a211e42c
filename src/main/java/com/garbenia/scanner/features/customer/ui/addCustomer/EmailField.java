/*
 * Holds the singleton form field for the customer email, built from the email label and hint
 * string resources with field type 6. Equality depends on class alone, so every EmailField equals
 * every other and all share one fixed hash code; toString returns "Email".
 */
package com.garbenia.scanner.features.customer.ui.addCustomer;

import com.garbenia.scanner.R;

public final class EmailField extends CustomerFormField {
    public static final EmailField INSTANCE = new EmailField(R.string.customer_email, R.string.customer_email_hint, 6);

    public EmailField(int textRes, int hintRes, int fieldType) {
        super(textRes, hintRes, fieldType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof EmailField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1615196477;
    }

    @Override
    public final String toString() {
        return "Email";
    }
}
