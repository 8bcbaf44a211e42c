/*
 * Defines the shared "import_variant_family" route, a plain path with no arguments, created once
 * in the static block and compared by class.
 */
package app.navigation;

import java.util.List;

public final class ImportVariantFamilyRoute extends AppRoute {

    public static final ImportVariantFamilyRoute route;

    public ImportVariantFamilyRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ImportVariantFamilyRoute;
    }

    @Override
    public int hashCode() {
        // The constant hash suits equals, which looks only at the class, so all instances hash and
        // compare alike.
        return 1973328488;
    }

    @Override
    public String toString() {
        return "ImportVariantFamily";
    }

    static {
        ImportVariantFamilyRoute importVariantFamilyRoute = new ImportVariantFamilyRoute("import_variant_family", null, null, 6, 9);
        route = importVariantFamilyRoute;
    }
}
