/*
 * Holds the shared "inventory_outlet_select" route, built with the two-argument superclass
 * constructor and flag value 2.
 */
package app.navigation;

public final class OutletSelectionRoute2 extends AppRoute {

    public static final OutletSelectionRoute2 route;

    public OutletSelectionRoute2(String path, int flags) {
        super(path, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OutletSelectionRoute2;
    }

    @Override
    public int hashCode() {
        return 1426058224;
    }

    @Override
    public String toString() {
        // The text leaves off the trailing 2 of the class name, so it reads "OutletSelection" in
        // logs.
        return "OutletSelection";
    }

    static {
        OutletSelectionRoute2 outletSelectionRoute2 = new OutletSelectionRoute2("inventory_outlet_select", 2);
        route = outletSelectionRoute2;
    }
}
