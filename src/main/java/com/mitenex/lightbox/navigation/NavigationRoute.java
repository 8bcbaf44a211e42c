/*
 * Base for navigation destinations, holding the route string that each subclass passes in.
 */
package com.mitenex.lightbox.navigation;

public abstract class NavigationRoute {
    public final String route;
    public NavigationRoute(String route) {
        this.route = route;
    }
}
