/*
 * Defines the pick-and-pack navigation tab, a NavItem whose shared instance is built at class
 * initialisation from the pick-and-pack strings, pick icon, pack tab colour and pick-and-pack root
 * path.
 */
package com.garbenia.scanner;

import app.navigation.PickAndPackRoot;
import theme.ColorTokens;

public final class PackTab extends NavItem {
    public static final PackTab instance;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PackTab)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, which treats all PackTab objects as equal.
        return 1375556050;
    }

    @Override
    public String toString() {
        return "Pack";
    }

    public PackTab(int title, int description, int icon, long color, String route) {
        super(title, description, icon, color, route);
    }

    static {
        instance = new PackTab(R.string.core_navigation_pick_and_pack, R.string.a11y_pick_and_pack_nav_bar_item, R.drawable.ic_pick, ColorTokens.packTabColor, PickAndPackRoot.INSTANCE.path);
    }
}
