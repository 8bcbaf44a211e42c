/*
 * Defines the Count navigation tab, a NavItem whose shared instance is built in the static block
 * from the inventory strings, inventory icon, count tab colour and count root route.
 */
package com.garbenia.scanner;

import app.navigation.CountRootRoute;
import theme.ColorTokens;

public final class CountTab extends NavItem {
    public static final CountTab instance;

    @Override
    public boolean equals(Object other) {
        // Any CountTab equals any other, and the fixed hash code matches that rule.
        if (this != other) {
            if (!(other instanceof CountTab)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -319006602;
    }

    @Override
    public String toString() {
        return "Count";
    }

    public CountTab(int title, int description, int icon, long color, String route) {
        super(title, description, icon, color, route);
    }

    static {
        instance = new CountTab(R.string.core_navigation_inventory, R.string.a11y_count_nav_bar_item, R.drawable.ic_inventory, ColorTokens.countTabColor, CountRootRoute.INSTANCE.path);
    }
}
