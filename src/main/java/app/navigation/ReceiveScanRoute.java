/*
 * Defines the "scan" route with isReviewStep and reloadData placeholders, plus a helper that
 * builds a concrete path for it; the template and the helper's output must keep the same layout.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

public final class ReceiveScanRoute extends AppRoute {

    public static final ReceiveScanRoute route;

    public ReceiveScanRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    // Builds the scan path; data reloading is always off here.
    public static String scanPath(ReceiveScanRoute receiveScanRoute, boolean isReviewStep) {
        // For isReviewStep false this yields "scan?isReviewStep=false?reloadData=false", which is
        // the template with both placeholders filled in.
        return "scan?isReviewStep=" + isReviewStep + "?reloadData=false";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ReceiveScanRoute;
    }

    @Override
    public int hashCode() {
        return 503804356;
    }

    @Override
    public String toString() {
        return "ReceiveScan";
    }

    static {
        // Both arguments are declared here, so renaming a placeholder also requires changing the
        // literal text in scanPath.
        ReceiveScanRoute receiveScanRoute = new ReceiveScanRoute("scan?isReviewStep={isReviewStep}?reloadData={reloadData}", null, CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("isReviewStep", new NavConfigLambda2(12)), NamedNavArgumentKt.navArgument("reloadData", new NavConfigLambda2(13))}), 2, 9);
        route = receiveScanRoute;
    }
}
