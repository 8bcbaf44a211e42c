/*
 * Base type for the title singletons; it keeps the titleRes given at construction.
 */
package com.garbenia.scanner.features.lists.ui.edit;

public abstract class TitledAction {
    public final int titleRes;

    public TitledAction(int titleRes) {
        this.titleRes = titleRes;
    }
}
