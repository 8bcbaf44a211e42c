package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The route of the variant import flow's view of the imported variant, as the receiving graph and its callbacks name it. */
public final class ViewImportedVariantRoute extends AppRoute {

    public static final ViewImportedVariantRoute route;

    public ViewImportedVariantRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ViewImportedVariantRoute);
    }

    @Override
    public int hashCode() {
        return -1702456011;
    }

    @Override
    public String toString() {
        return "ViewImportedVariant";
    }

    static {
        route = new ViewImportedVariantRoute("view_imported_variant", null, CollectionsKt.emptyList(), 2, 3);
    }
}
