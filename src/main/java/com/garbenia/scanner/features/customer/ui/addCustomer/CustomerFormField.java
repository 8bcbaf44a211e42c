package com.garbenia.scanner.features.customer.ui.addCustomer;

/**
 * One field of the add-customer form: its label and hint string resources and its keyboard type
 * (a Compose KeyboardType value).
 */
public abstract class CustomerFormField {
    public final int textRes;
    public final int hintRes;
    public final int keyboardType;

    public CustomerFormField(int textRes, int hintRes, int keyboardType) {
        this.textRes = textRes;
        this.hintRes = hintRes;
        this.keyboardType = keyboardType;
    }
}
