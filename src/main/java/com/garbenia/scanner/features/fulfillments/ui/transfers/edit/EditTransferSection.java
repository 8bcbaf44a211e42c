/*
 * Declares four distinct singleton instances of an EditTransferBase subtype that adds no fields,
 * each created once at class load.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

public final class EditTransferSection extends EditTransferBase {
    public static final EditTransferSection first = new EditTransferSection();
    public static final EditTransferSection second = new EditTransferSection();
    public static final EditTransferSection third = new EditTransferSection();
    public static final EditTransferSection fourth = new EditTransferSection();
}
