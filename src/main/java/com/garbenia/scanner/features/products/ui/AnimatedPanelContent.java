/*
 * Packs the state for one of two composable bodies into a single Function2 that takes a Composer
 * and a changed mask; the constructor chosen fixes mode, and invoke switches on it. Mode 0 turns
 * an optional Sale into an immutable list of line items and renders UiHelpers.SearchResultsList.
 * Mode 1 hands all of its fields to ExpandedPanelLambda inside an animated block, alongside an
 * exit and an enter transition. The generic fields item, items and onClick hold different types in
 * each mode, so the casts in invoke only succeed when mode matches what the constructor stored.
 */
package com.garbenia.scanner.features.products.ui;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.y_2;
import androidx.compose.runtime.Composer;

import com.mitenex.lightbox.ui.standard.expanded.ExpandedPanelLambda;
import com.garbenia.scanner.features.sell.domain.Sale;

import app.ui.util.UiHelpers;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import domain.sell.SearchState;

public final class AnimatedPanelContent implements Function2 {
    public final boolean isExpanded;
    public final Object item;
    public final String title;
    public final Function onClick;
    public final Object items;
    public final Sale details;
    public final int mode;
    public final Function1 onToggle;

    /**
     * Mode 0 constructor: item stores the SearchState, items stores the query string and onClick
     * stores a two-argument callback.
     */
    public AnimatedPanelContent(SearchState searchState, String title, Function2 onClick, String query, boolean isExpanded, Function1 onToggle, Sale sale) {
        this.mode = 0;
        this.item = searchState;
        this.title = title;
        this.onClick = onClick;
        this.items = query;
        this.isExpanded = isExpanded;
        this.onToggle = onToggle;
        this.details = sale;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // The body runs unless the mask's low two bits equal 2 and the composer is
                // skipping; for example, a mask of 6 (binary 110, low bits 10) while skipping
                // jumps to the group end instead of rendering.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Sale sale = this.details;
                    ImmutableList lineItems;
                    ImmutableList list;
                    // Fall back to an empty list when there is no sale or no line items
                    if (sale == null || (lineItems = sale.getLineItems()) == null || (list = ExtensionsKt.toImmutableList(lineItems)) == null) {
                        list = ExtensionsKt.persistentListOf();
                    }
                    boolean isExpanded = this.isExpanded;
                    Function1 onToggle = this.onToggle;
                    UiHelpers.SearchResultsList((SearchState) this.item, this.title, (Function2) this.onClick, (String) this.items, isExpanded, onToggle, list, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The flag passed on as the first argument is the inverse of isExpanded, so
                    // isExpanded true gives false.
                    boolean visible = !this.isExpanded;
                    ExitTransition enter = y_2.l(null, null, 15);
                    EnterTransition exit = y_2.d(null, null, 15);
                    androidx.compose.animation.n_2.d(visible, null, exit, enter, null,
                            androidx.compose.runtime.internal.b_2.e(97661074,
                                    new ExpandedPanelLambda(this.isExpanded, this.details, (Function0) this.item, (ImmutableList) this.items, this.onToggle, this.title, (Function0) this.onClick), composer),
                            composer, 200064, 18);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: item stores the dismiss callback, items stores an ImmutableList and
     * onClick stores a no-argument callback.
     */
    public AnimatedPanelContent(boolean isExpanded, Sale sale, Function0 onDismiss, ImmutableList items, Function1 onToggle, String title, Function0 onClick) {
        this.mode = 1;
        this.isExpanded = isExpanded;
        this.details = sale;
        this.item = onDismiss;
        this.items = items;
        this.onToggle = onToggle;
        this.title = title;
        this.onClick = onClick;
    }
}
