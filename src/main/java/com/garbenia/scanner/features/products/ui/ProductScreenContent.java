/*
 * Captures every argument of ProductLookupScreenKt.ProductLookupScreen, plus three changed masks,
 * so the screen can be called again later with only a Composer. invoke unboxes its integer
 * argument without using it, adjusts the masks and forwards the stored values in the order the
 * constructor received them. No field is ever reassigned, so each call renders the exact values
 * captured at construction.
 */
package com.garbenia.scanner.features.products.ui;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.core.shared.util.OneShotValue;
import com.garbenia.scanner.features.count.ui.scanner.ScannerUiState;
import com.garbenia.scanner.features.sell.domain.Sale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import search.SearchState;

public final class ProductScreenContent implements Function2 {
    public final Function1 onSearch;
    public final Function0 onBack;
    public final Function0 onScanAgain;
    public final Function1 onItemSelected;
    public final androidx.activity.compose.ManagedActivityResultLauncher backDispatcher;
    public final SearchState scanState;
    public final OneShotValue formatter;
    public final String query;
    public final boolean isLoading;
    public final String title;
    public final SkuNotFound sortOrder;
    public final ScannerUiState scannerState;
    public final boolean isEditable;
    public final String barcode;
    public final Function1 onBarcodeChange;
    public final Function0 onClear;
    public final Function0 onRetry;
    public final Function2 content;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final String message;
    public final boolean showBanner;
    public final boolean isEnabled;
    public final Function1 onAction;
    public final Sale product;
    /**
     * The three masks are stored as given; invoke adjusts them on each call rather than at
     * construction.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Parameters map one to one, in order, onto ProductLookupScreen's arguments. Adding, removing
     * or reordering one here needs the matching change in invoke, or values land in the wrong
     * slots. Several neighbours share types such as Function0 and boolean, so the compiler would
     * not catch a swap.
     */
    public ProductScreenContent(Function1 onSearch, Function0 onBack, Function0 onScanAgain, Function1 onItemSelected, androidx.activity.compose.ManagedActivityResultLauncher backDispatcher, SearchState scanState, OneShotValue formatter, String query, boolean isLoading, String title, SkuNotFound sortOrder, ScannerUiState scannerState, boolean isEditable, String barcode, Function1 onBarcodeChange, Function0 onClear, Function0 onRetry, Function2 content, Function0 onDismiss, Function0 onConfirm, String message, boolean showBanner, boolean isEnabled, Function1 onAction, Sale product, int changedFlags, int changedFlags2, int changedFlags3) {
        this.onSearch = onSearch;
        this.onBack = onBack;
        this.onScanAgain = onScanAgain;
        this.onItemSelected = onItemSelected;
        this.backDispatcher = backDispatcher;
        this.scanState = scanState;
        this.formatter = formatter;
        this.query = query;
        this.isLoading = isLoading;
        this.title = title;
        this.sortOrder = sortOrder;
        this.scannerState = scannerState;
        this.isEditable = isEditable;
        this.barcode = barcode;
        this.onBarcodeChange = onBarcodeChange;
        this.onClear = onClear;
        this.onRetry = onRetry;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.message = message;
        this.showBanner = showBanner;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.product = product;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets bit 1 set before b_2.x; for example, a stored changedFlags of 4
        // becomes 5, while changedFlags2 and changedFlags3 go to b_2.x as stored.
        int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
        int flags2 = androidx.compose.runtime.b_2.x(this.changedFlags2);
        int flags3 = androidx.compose.runtime.b_2.x(this.changedFlags3);
        // The composer goes in after the product and just before the three masks.
        ProductLookupScreenKt.ProductLookupScreen(this.onSearch, this.onBack, this.onScanAgain, this.onItemSelected, this.backDispatcher, this.scanState, this.formatter, this.query, this.isLoading, this.title, this.sortOrder, this.scannerState, this.isEditable, this.barcode, this.onBarcodeChange, this.onClear, this.onRetry, this.content, this.onDismiss, this.onConfirm, this.message, this.showBanner, this.isEnabled, this.onAction, this.product, composer, flags, flags2, flags3);
        return Unit.INSTANCE;
    }
}
