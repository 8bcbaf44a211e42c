/*
 * Abstract h_2 subclass that TransferPhaseType extends; it adds no members.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class TransferPhase extends io.ktor.util.pipeline.h_2 {
}
