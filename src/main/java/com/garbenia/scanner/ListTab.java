/*
 * Defines the List navigation tab, a NavItem whose shared instance is created in the static block
 * with the list title, accessibility label, list icon, list tab colour and list root route.
 */
package com.garbenia.scanner;

import app.navigation.ListRootRoute;
import theme.ColorTokens;

public final class ListTab extends NavItem {
    public static final ListTab instance;

    @Override
    public boolean equals(Object other) {
        // Equality is by type only, so every ListTab agrees with the constant hash.
        if (this != other) {
            if (!(other instanceof ListTab)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1375445079;
    }

    @Override
    public String toString() {
        return "List";
    }

    public ListTab(int title, int description, int icon, long color, String route) {
        super(title, description, icon, color, route);
    }

    static {
        instance = new ListTab(R.string.core_navigation_list, R.string.a11y_list_nav_bar_item, R.drawable.ic_list, ColorTokens.listTabColor, ListRootRoute.INSTANCE.path);
    }
}
