/*
 * Declares the lightbox details route at path "lightbox_details" with neither deep links nor
 * arguments, passing 6 and 6 as flags and mask.
 */
package app.navigation;

import java.util.List;

public final class LightboxDetailsRoute extends AppRoute {
    public static final LightboxDetailsRoute INSTANCE = new LightboxDetailsRoute("lightbox_details", null, null, 6, 6);

    public LightboxDetailsRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by class only, and hashCode is a single constant so that equal routes hash
        // alike.
        return this == other || (other instanceof LightboxDetailsRoute);
    }

    @Override
    public final int hashCode() {
        return 2111241990;
    }

    @Override
    public final String toString() {
        return "LightboxDetails";
    }

    /** The same route under the name other files read. */
    public static final LightboxDetailsRoute route = INSTANCE;
}
