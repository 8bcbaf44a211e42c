/*
 * Abstract base type with no members, which FinishStateVariant extends for finish states.
 */
package com.garbenia.scanner.features.count.ui.finish;

public abstract class FinishStateBase {
}
