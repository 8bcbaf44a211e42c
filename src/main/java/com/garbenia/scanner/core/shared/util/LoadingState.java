/*
 * Singleton loading state, one of the SharedStateBase subclasses.
 */
package com.garbenia.scanner.core.shared.util;

public final class LoadingState extends SharedStateBase {
    public static final LoadingState INSTANCE = new LoadingState();
}
