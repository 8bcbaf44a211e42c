/*
 * Defines the shared route registered under the path "import_variant_child", while its toString
 * gives "EditVariantChild"; callers navigating by string must use the path.
 */
package app.navigation;

import java.util.List;

public final class EditVariantChildRoute extends AppRoute {

    public static final EditVariantChildRoute route;

    public EditVariantChildRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditVariantChildRoute;
    }

    @Override
    public int hashCode() {
        return 1908445053;
    }

    @Override
    public String toString() {
        return "EditVariantChild";
    }

    static {
        // Uses flags 9 like the import family and receive routes, and passes null for destinations
        // and arguments because the path has no placeholders.
        EditVariantChildRoute editVariantChildRoute = new EditVariantChildRoute("import_variant_child", null, null, 6, 9);
        route = editVariantChildRoute;
    }
}
