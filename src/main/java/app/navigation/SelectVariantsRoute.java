package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

/**
 * The route of the variant import flow's variant selection (opened with the catalog id), as the receiving graph and
 * the import variant screens name it; their view model is scoped to this entry.
 */
public final class SelectVariantsRoute extends AppRoute {

    public SelectVariantsRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SelectVariantsRoute);
    }

    @Override
    public int hashCode() {
        return 1288331270;
    }

    @Override
    public String toString() {
        return "SelectVariants";
    }

    public static final SelectVariantsRoute INSTANCE = new SelectVariantsRoute("select_variants?lspcId={lspcId}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("lspcId", new NavConfigurator(0))), 2, 3);
}
