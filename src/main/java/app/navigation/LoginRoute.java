/*
 * Declares the login navigation route as one shared instance, also exposed as definition, with
 * empty lists.
 */
package app.navigation;

import java.util.List;

public final class LoginRoute extends AppRoute {
    /**
     * RouteAction kind 7 navigates with the same "login" literal, so any change to this path must
     * be made there too.
     */
    public static final LoginRoute route = new LoginRoute("login", 6, 0, null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoginRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 231271994;
    }

    @Override
    public final String toString() {
        return "Login";
    }

    public LoginRoute(String str, int i, int i1, List list) {
        super(str, i, i1, list);
    }

    /** The same route under the name the main graph builder reads. */
    public static final LoginRoute definition = route;
}
