/*
 * Singleton idle state; equals is not overridden, so comparison is by identity.
 */
package com.garbenia.scanner.features.receive.ui;

public final class ReceiveOperationIdle extends ReceiveOperationState {
  public static final ReceiveOperationIdle INSTANCE = new ReceiveOperationIdle();
}
