/*
 * Four distinct TransferPhase instances, FIRST to FOURTH, each created once at class load; the
 * class adds no other members.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class TransferPhaseType extends TransferPhase {
    public static final TransferPhaseType FIRST = new TransferPhaseType();
    public static final TransferPhaseType SECOND = new TransferPhaseType();
    public static final TransferPhaseType THIRD = new TransferPhaseType();
    public static final TransferPhaseType FOURTH = new TransferPhaseType();
}
