/*
 * Defines the Receive navigation tab, a NavItem with one static instance built from the receiving
 * title, its accessibility label, truck icon, receive tab colour and receiving root route.
 */
package com.garbenia.scanner;

import app.navigation.ReceivingRootRoute;
import theme.ColorTokens;

public final class ReceiveTab extends NavItem {
    public static final ReceiveTab instance;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any ReceiveTab equals any other, so all of them share the same fixed hash code and
            // text.
            if (!(other instanceof ReceiveTab)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1498202998;
    }

    @Override
    public String toString() {
        return "Receive";
    }

    public ReceiveTab(int title, int description, int icon, long color, String route) {
        super(title, description, icon, color, route);
    }

    static {
        instance = new ReceiveTab(R.string.core_receiving, R.string.a11y_receive_nav_bar_item, R.drawable.ic_truck, ColorTokens.receiveTabColor, ReceivingRootRoute.INSTANCE.path);
    }
}
