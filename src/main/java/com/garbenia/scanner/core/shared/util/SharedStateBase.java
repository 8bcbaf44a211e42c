/*
 * Empty abstract base extended by the singleton states IdleState and LoadingState.
 */
package com.garbenia.scanner.core.shared.util;

public abstract class SharedStateBase {
}
