/*
 * Action subtype that carries a single route string, stored as given.
 */
package com.mitenex.lightbox;

public final class StringAction extends Action {
    public final String route ;

    public StringAction(final String route) {
        super();
        this.route = route;
    }
}
