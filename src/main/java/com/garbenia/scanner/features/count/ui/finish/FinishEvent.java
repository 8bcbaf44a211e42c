package com.garbenia.scanner.features.count.ui.finish;

/**
 * Common base type for finish-screen events such as FinishDoneEvent.
 */
public abstract class FinishEvent {
    /** No finish event yet. */
    public static final FinishEvent None = new FinishEvent() { };
}
