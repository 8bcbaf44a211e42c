package com.garbenia.scanner.features.fulfillments.ui.list;

import base.ListHeaderBase;

/**
 * Declares no fields of its own, so its two shared instances differ only by object identity.
 */
public final class PicklistListHeader extends ListHeaderBase {
    public static final PicklistListHeader LoadingItem = new PicklistListHeader();
    public static final PicklistListHeader EmptyItem = new PicklistListHeader();
}
