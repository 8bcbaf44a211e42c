package com.garbenia.scanner.features.lists.ui.updateorder;

/**
 * Exactly three shared instances exist. This class declares no fields, so they can only be told
 * apart by reference.
 */
public final class UpdateOrderMode {
    public static final UpdateOrderMode PrimaryOption;
    public static final UpdateOrderMode SecondaryOption;
    public static final UpdateOrderMode CreateNewDocument = new UpdateOrderMode();

    static {
        UpdateOrderMode checkDate = new UpdateOrderMode();
        PrimaryOption = checkDate;
        UpdateOrderMode currentDynamic = new UpdateOrderMode();
        SecondaryOption = currentDynamic;
    }
}
