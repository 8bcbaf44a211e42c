package com.garbenia.scanner.features.sell.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** The sell screen's shared pieces as the compiled-shape screens call them. */
public final class SellComponents {
    private SellComponents() {}

    /** The sale note field; see SellComponentsKt.SaleTextField. */
    @SuppressWarnings("unchecked")
    public static void SaleTextField(String note, Function1 onNoteChange, Composer composer, int changed) {
        SellComponentsKt.SaleTextField(note, onNoteChange, composer, changed);
    }
}
