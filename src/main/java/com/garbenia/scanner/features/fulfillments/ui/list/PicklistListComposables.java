/*
 * Holds shared ComposableLambda objects for the fulfillments list. Each one is built once during
 * static initialisation around a single content function from FulfillmentsListItemContent, so
 * every reader of a field gets the same object.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

import androidx.compose.runtime.internal.a_2;

public abstract class PicklistListComposables {
    /**
     * Field names differ from the content they wrap: rowLambda shows errorBanner, headerLambda
     * shows footerItem and footerLambda shows loadingItem.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda rowLambda = new a_2(false, 1715617386, FulfillmentsListItemContent.errorBanner);
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda = new a_2(false, 1786011518, FulfillmentsListItemContent.footerItem);
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda = new a_2(false, 1596625383, FulfillmentsListItemContent.loadingItem);
    public static final androidx.compose.runtime.internal.ComposableLambda emptyLambda = new a_2(false, 1552119262, FulfillmentsListItemContent.emptyListItem);
    /** The list card's chips: the sale's status (PicklistListAction.Primary, Secondary) and the assignment still loading. */
    public static final androidx.compose.runtime.internal.ComposableLambda primaryActionItem = new a_2(false, 1715617387, FulfillmentsListItemContent.primaryActionItem);
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryActionItem = new a_2(false, 1715617388, FulfillmentsListItemContent.secondaryActionItem);
    /**
     * An alias, not a copy: loadingHeaderItem and footerLambda are the same instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda loadingHeaderItem = footerLambda;
}
