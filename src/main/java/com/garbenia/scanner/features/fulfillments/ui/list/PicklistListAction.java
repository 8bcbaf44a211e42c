package com.garbenia.scanner.features.fulfillments.ui.list;

/**
 * Both a list entry and a list item. The four shared instances carry no state and are told apart
 * only by identity.
 */
public final class PicklistListAction implements PicklistListEntry, PicklistListItem {
    public static final PicklistListAction refreshAction = new PicklistListAction();
    public static final PicklistListAction retryAction = new PicklistListAction();
    public static final PicklistListAction openAction = new PicklistListAction();
    public static final PicklistListAction closeAction = new PicklistListAction();
    /** The sale's status as the list card's chip names it: Primary when nothing is left to pay (retryAction, the sale
     * closed), Secondary while a balance is due (openAction, the sale open); no sale (refreshAction) shows no chip. */
    public static final PicklistListAction Primary = retryAction;
    public static final PicklistListAction Secondary = openAction;
}
