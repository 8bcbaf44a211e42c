/*
 * Stateless PicklistActionBase subtype, shared through its INSTANCE field.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

public final class PicklistRetryAction extends PicklistActionBase {
    public static final PicklistRetryAction INSTANCE = new PicklistRetryAction();
}
