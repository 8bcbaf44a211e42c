package com.garbenia.scanner.features.fulfillments.ui.transfers;

import app.ui.common2.CommonComposables;

/**
 * The four instances carry no data of their own. Only reference identity distinguishes them.
 */
public final class TransferDialogType extends CommonComposables {
    public static final TransferDialogType FIRST = new TransferDialogType();
    public static final TransferDialogType SECOND = new TransferDialogType();
    public static final TransferDialogType THIRD = new TransferDialogType();
    public static final TransferDialogType FOURTH = new TransferDialogType();
}
