package com.garbenia.scanner.features.lists.ui.updateorder;

import app.ui.common2.CommonComposables;

/**
 * Exactly two shared instances exist. This class declares no fields, so they can only be told
 * apart by reference.
 */
public final class UpdateOrderMode extends CommonComposables {
    public static final UpdateOrderMode INSTANCE;
    public static final UpdateOrderMode INSTANCE2;

    static {
        UpdateOrderMode checkDate = new UpdateOrderMode();
        INSTANCE = checkDate;
        UpdateOrderMode currentDynamic = new UpdateOrderMode();
        INSTANCE2 = currentDynamic;
    }
}
