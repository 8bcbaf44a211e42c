/*
 * Defines the single route object for path "location_input" with kind 1. The equals method accepts
 * any LocationInputRoute, and the constant hashCode keeps equal objects hashing alike.
 */
package app.navigation;

public final class LocationInputRoute extends AppRoute {
    public static final LocationInputRoute instance = new LocationInputRoute("location_input", 1);

    public LocationInputRoute(String route, int kind) {
        super(route, kind);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LocationInputRoute;
    }

    @Override
    public int hashCode() {
        return -1533123463;
    }

    @Override
    public String toString() {
        return "LocationInput";
    }
}
