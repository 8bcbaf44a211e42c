/*
 * Empty abstract base type with no members; it adds only a shared type.
 */
package com.garbenia.scanner.features.lists.ui.view;

public abstract class ListViewEvent {
}
