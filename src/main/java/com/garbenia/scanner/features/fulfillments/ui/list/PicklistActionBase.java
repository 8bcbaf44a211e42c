/*
 * Empty abstract base type; PicklistRetryAction extends it without adding state.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

public abstract class PicklistActionBase {
}
