/*
 * Holds three static wrappers, each built from false, a fixed int key and one of IconContent's
 * shared instances, so callers share a single object for each icon.
 */
package com.mitenex.lightbox.ui.standard;

public abstract class IconContents {

    public static final androidx.compose.runtime.internal.a_2 firstIcon = new androidx.compose.runtime.internal.a_2(false, -566231983, IconContent.FIRST_ICON);

    public static final androidx.compose.runtime.internal.a_2 empty = new androidx.compose.runtime.internal.a_2(false, -1549598637, IconContent.EMPTY);

    public static final androidx.compose.runtime.internal.a_2 secondIcon = new androidx.compose.runtime.internal.a_2(false, -674405496, IconContent.SECOND_ICON);
}
