/*
 * Abstract subtype of h_2 with no members, which the edit transfer section values extend.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

public abstract class EditTransferBase extends io.ktor.util.pipeline.h_2 {
}
