package inventory.report;

public abstract class TabType {
    /**
     * Final, so a tab's label never changes after construction.
     */
    public final String label;

    public TabType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    /** The label as the lightbox routes' last segment (variant_info/{childId}/{requestedDestination}). */
    public String getRoute() {
        return this.label;
    }
}
