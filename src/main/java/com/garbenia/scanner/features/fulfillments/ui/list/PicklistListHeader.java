package com.garbenia.scanner.features.fulfillments.ui.list;

import base.ListHeaderBase;

/**
 * Declares no fields of its own, so its two shared instances differ only by object identity.
 */
public final class PicklistListHeader extends ListHeaderBase {
    public static final PicklistListHeader LoadingItem = new PicklistListHeader();
    public static final PicklistListHeader EmptyItem = new PicklistListHeader();
    /** LoadingItem (no assignment known yet) and EmptyItem (assigned to the current user: no header) as the list's items name them. */
    public static final PicklistListHeader Loading = LoadingItem;
    public static final PicklistListHeader Hidden = EmptyItem;
}
