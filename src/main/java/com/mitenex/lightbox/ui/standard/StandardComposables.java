/*
 * Holds one shared static wrapper around VerticalSpacerItem.INSTANCE, built with false and a fixed
 * int key.
 */
package com.mitenex.lightbox.ui.standard;

public abstract class StandardComposables {

    public static final androidx.compose.runtime.internal.a_2 content = new androidx.compose.runtime.internal.a_2(false, -9155433, VerticalSpacerItem.INSTANCE);
}
