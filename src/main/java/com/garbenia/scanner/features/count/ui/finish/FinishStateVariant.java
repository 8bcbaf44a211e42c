/*
 * Three shared finish states, idle, loading and done; with no equals override, they can be told
 * apart only by reference.
 */
package com.garbenia.scanner.features.count.ui.finish;

public final class FinishStateVariant extends FinishStateBase {
    public static final FinishStateVariant idle = new FinishStateVariant();
    public static final FinishStateVariant loading = new FinishStateVariant();
    public static final FinishStateVariant done = new FinishStateVariant();
}
