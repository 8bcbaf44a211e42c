/*
 * Two singleton instances, STEP and SUMMARY, that are told apart only by identity.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import app.ui.common.ViewDragCallback;

public final class ReceiveModeOption extends ViewDragCallback {
    public static final ReceiveModeOption STEP = new ReceiveModeOption();
    public static final ReceiveModeOption SUMMARY = new ReceiveModeOption();
}
