/*
 * Abstract base type with no members, extended by sheet states such as EmptyState.
 */
package com.mitenex.lightbox.ui.standard;

public abstract class SheetState {}
