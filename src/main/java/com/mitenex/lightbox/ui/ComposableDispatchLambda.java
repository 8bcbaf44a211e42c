/*
 * Packs the arguments of one of many composable calls into a single Function2 so Compose can call
 * it back later with a Composer and a changed value. Each constructor stores up to three captured
 * objects (value, callback, extra), an int and a kind number. invoke switches on kind, casts the
 * objects to the types that branch's callee expects, and forwards them with the Composer and newly
 * computed flags. The fields are final and set once, so one instance replays the same call on
 * every invocation. The kind given at construction must match the stored types, or the casts in
 * invoke throw ClassCastException.
 */
package com.mitenex.lightbox.ui;

import actions.ActionButtonGroup;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import badges.BadgeList;

import app.permission.Cart;

import com.datadog.android.log.internal.logger.b_2;
import com.mitenex.lightbox.ui.composite.CompositeContentUi;
import com.mitenex.saleshistory.ui.filters.SaleFiltersScreenKt;
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters;
import com.mitenex.saleshistory.ui.filters.UserSearchState;
import com.garbenia.scanner.core.shared.util.SpinnerInput;
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel;
import com.garbenia.scanner.features.count.ui.create.CreateCountScreenKt;
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentItem;
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListKt;
import com.garbenia.scanner.features.inventory.AdjustInventoryStandardScreenKt;
import com.garbenia.scanner.features.lists.ui.edit.EditListScreenKt;
import com.garbenia.scanner.features.login.ui.LoginScreenKt;
import com.garbenia.scanner.features.sell.domain.Sale;
import com.garbenia.scanner.features.sell.ui.SaleLine;
import com.garbenia.scanner.features.sell.ui.SellComponentsKt;
import com.garbenia.scanner.features.sell.ui.components.PaySectionKt;
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPanel;
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder;

import app.ui2.DialogComponents;

import domain.sell.ProductListSuccess;

import app.input.SharedUiUtils;

import app.product.ui.ProductScreensKt;

import inventory.report.LoadedState;
import inventory.report.TabType;

import app.sku.ui.SkuFieldsKt;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Holds a function in most kinds but a plain value in kinds 2, 3, 4, 6, 7, 9 and 15, such as a
     * String in kind 2 or a FulfillmentItem in kind 6.
     */
    public final Object callback;
    public final Object extra;
    /**
     * Selects the branch in invoke. Values 0 to 15 have their own cases, and every other value,
     * including the 16 set by the badge constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Either the caller's changed bits, which invoke ORs with 1, or, for kinds 3, 5 and the
     * default branch, an int handed to the callee unchanged as its own argument.
     */
    public final int changedFlags;
    /**
     * The callee's first argument in every branch except kind 11, where it comes second, after
     * callback.
     */
    public final Object value;

    /**
     * The two general constructors differ only in the static type of callback. Both leave the
     * mapping from fields to parameters to the kind passed in.
     */
    public ComposableDispatchLambda(Object value, Function0<Unit> callback, Object extra, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public ComposableDispatchLambda(Object value, Object callback, Object extra, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores its defaults argument in the changedFlags field. invoke reads that field as flag
     * bits, or, in kinds 3, 5 and the default branch, as the separate trailing int.
     */
    public ComposableDispatchLambda(Object value, Object callback, Object extra, int defaults, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.extra = extra;
        this.changedFlags = defaults;
    }

    /**
     * Fixes kind at 16, so invoke takes the default branch. That branch calls BadgeList.Badges
     * with the list, the stored int as its second argument, the click handler and the modifier.
     */
    public ComposableDispatchLambda(List badges, int changedFlags, Function1 onClick, Modifier modifier, int defaults) {
        this.kind = 16;
        this.value = badges;
        this.changedFlags = changedFlags;
        this.callback = onClick;
        this.extra = modifier;
    }

    /**
     * Fixes kind at 11 for PayButton. callback is listed first because PayButton takes the
     * function before the SaleLine and the Cart.
     */
    public ComposableDispatchLambda(Function0 callback, SaleLine value, Cart extra, int changedFlags) {
        this.kind = 11;
        this.callback = callback;
        this.value = value;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the composable selected by kind with the captured arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Object callback = this.callback;
        Object extra = this.extra;
        Object value = this.value;
        // Example: a lambda built with changedFlags 6 and kind 7 reaches case 7 and computes
        // updateChangedFlags(6 | 1), that is, of 7. It then calls QuantityInput with value as a
        // BigDecimal, callback as a String and extra as a Function1.
        switch (this.kind) {
            // The incoming changed value is only cast and touched, never used, so a non-Integer
            // throws ClassCastException and null throws NullPointerException. Every branch does
            // the same.
            case 0: {
                ((Integer) changed).intValue();
                // OR-ing 1 sets the lowest changed bit, which Compose restart calls use to make
                // the callee run instead of skipping. The result then goes through
                // updateChangedFlags before the call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                b_2.n((LoadedState) value, (Function0) callback, (Function0) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CompositeContentUi.CompositeProductList((List) value, (Function1) callback, (TabType) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both value and callback are Strings here, so storing them in the wrong order
                // fails no cast but swaps the two text arguments.
                SaleFiltersScreenKt.LabelledSearchField((String) value, (String) callback, (UserSearchState) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) changed).getClass();
                // Only 1 feeds updateChangedFlags here. The stored int goes to FilterButton after
                // the flags, and extra must be an Integer box.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionButtonGroup.FilterButton((String) value, (SelectedSalesFilters) callback, (Integer) extra, (Composer) composerArg, flags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SharedUiUtils.StatusRow((String) value, (SpinnerInput) callback, (Function1) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Same layout as kind 3: the flags come from 1 alone, and changedFlags is passed
                // after them to FilterChipRow.
                CreateCountScreenKt.FilterChipRow((ImmutableList) value, (Function1) callback, (Modifier) extra, (Composer) composerArg, flags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Unlike most kinds, the first captured value is a Modifier, and the
                // FulfillmentItem sits in callback.
                FulfillmentsListKt.PicklistCard((Modifier) value, (FulfillmentItem) callback, (Function1) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AdjustInventoryStandardScreenKt.QuantityInput((BigDecimal) value, (String) callback, (Function1) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // extra, a Function1, is passed ahead of callback, a Function0, so the call order
                // differs from the field order. Kinds 10, 12 and 13 swap these two fields the same
                // way.
                EditListScreenKt.productResultsList((ProductListSuccess) value, (Function1) extra, (Function0) callback, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoginScreenKt.LoginScaffold((Boolean) value, (SnackbarHostState) callback, (Function1) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SellComponentsKt.SaleSummary((Sale) value, (String) extra, (Function0) callback, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaySectionKt.PayButton((Function0) callback, (SaleLine) value, (Cart) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SalesHistoryPanel.SalesHistoryContent((SalesHistoryPlaceholder) value, (SelectedSalesFilters) extra, (Function0) callback, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SkuFieldsKt.SkuField((String) value, (String) extra, (Function0) callback, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProductScreensKt.ProductScreen((AddEditProductViewModel) value, (Function0) callback, (Function2) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The third argument is cast to the a_2 type from the Compose runtime internals,
                // not to a plain function interface.
                DialogComponents.ContentContainer((Modifier) value, (androidx.compose.ui.Alignment.Horizontal) callback, (androidx.compose.runtime.internal.a_2) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).getClass();
                // Any kind outside 0 to 15 lands here, so a wrong kind produces a Badges call that
                // throws ClassCastException unless value is a List.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BadgeList.Badges((List) value, this.changedFlags, (Function1) callback, (Modifier) extra, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
