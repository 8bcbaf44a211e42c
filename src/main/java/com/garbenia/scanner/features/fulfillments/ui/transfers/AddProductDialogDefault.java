/*
 * Supplies one shared default of dialog.AddProductDialogState, built by passing 0 to its
 * constructor.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class AddProductDialogDefault extends dialog.AddProductDialogState {
    public static final AddProductDialogDefault INSTANCE = new AddProductDialogDefault();

    public AddProductDialogDefault() {
        super(0);
    }
}
