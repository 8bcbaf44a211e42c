/*
 * Defines the shared "info" route, which takes one isReviewStep value through its query string and
 * declares it in its argument list.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

public final class ReceiveInfoRoute extends AppRoute {

    public static final ReceiveInfoRoute route;

    public ReceiveInfoRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ReceiveInfoRoute;
    }

    @Override
    public int hashCode() {
        return 503517173;
    }

    @Override
    public String toString() {
        return "ReceiveInfo";
    }

    static {
        // The placeholder name in the path and the argument name must stay identical. A caller
        // fills it as, for example, "info?isReviewStep=true", and flags 9 groups it with the
        // receive routes.
        ReceiveInfoRoute receiveInfoRoute = new ReceiveInfoRoute("info?isReviewStep={isReviewStep}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("isReviewStep", new NavConfigLambda2(11))), 2, 9);
        route = receiveInfoRoute;
    }
}
