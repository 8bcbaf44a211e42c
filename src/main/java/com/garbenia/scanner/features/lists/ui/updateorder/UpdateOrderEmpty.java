/*
 * One shared instance, created at class load; with no fields, its identity is all it carries.
 */
package com.garbenia.scanner.features.lists.ui.updateorder;

public final class UpdateOrderEmpty {
    public static final UpdateOrderEmpty INSTANCE;

    static {
        UpdateOrderEmpty updateOrderEmpty = new UpdateOrderEmpty();
        INSTANCE = updateOrderEmpty;
    }
}
