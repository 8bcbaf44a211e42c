/*
 * Creates, once at class load, one static a_2 instance around the singleton placeholder lambda, so
 * every reader shares that one object.
 */
package com.garbenia.scanner.features.lists.ui.list;

public abstract class ListComposables {
    public static final androidx.compose.runtime.internal.a_2 listContent;

    static {
        ListPlaceholderContent composableLambda = ListPlaceholderContent.INSTANCE;
        listContent = new androidx.compose.runtime.internal.a_2(false, 535322561, composableLambda);
    }
}
