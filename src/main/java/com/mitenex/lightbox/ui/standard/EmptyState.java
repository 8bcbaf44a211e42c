/*
 * A single shared instance of a SheetState subclass that has no fields.
 */
package com.mitenex.lightbox.ui.standard;

public final class EmptyState extends SheetState {
    public static final EmptyState INSTANCE = new EmptyState();
}
