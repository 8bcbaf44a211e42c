/*
 * Single shared finish event instance; it has no equals, so compare it by reference.
 */
package com.garbenia.scanner.features.count.ui.finish;

public final class FinishDoneEvent extends FinishEvent {
    public static final FinishDoneEvent INSTANCE = new FinishDoneEvent();
}
