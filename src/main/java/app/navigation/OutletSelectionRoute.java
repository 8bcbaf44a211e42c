package app.navigation;

public final class OutletSelectionRoute extends AppRoute {
    /**
     * Single shared instance. Its route string is "add_edit_product_outlet_select".
     */
    public static final OutletSelectionRoute instance = new OutletSelectionRoute("add_edit_product_outlet_select", 1);

    public OutletSelectionRoute(String route, int kind) {
        super(route, kind);
    }

    @Override
    public boolean equals(Object obj) {
        // All instances are equal, which the constant hashCode relies on.
        if (this == obj) {
            return true;
        }
        return obj instanceof OutletSelectionRoute;
    }

    @Override
    public int hashCode() {
        return -1921838493;
    }

    @Override
    public String toString() {
        return "OutletSelection";
    }

    /**
     * The route's pattern under the name other files read (LambdaDispatcher kind 18 pops the outlet choice by it, cast
     * to String). Typed Object so that the JVM does not take it for the inherited instance field route (a String).
     */
    public static final Object route = instance.path;
}
