/*
 * A tab type with one instance whose label "ITEMS-SOLD" has a hyphen, and TabType.getRoute returns
 * that label unchanged.
 */
package inventory.report;

public final class ItemsSoldTab extends TabType {
    public static final ItemsSoldTab ITEMS_SOLD;

    static {
        ITEMS_SOLD = new ItemsSoldTab("ITEMS-SOLD");
    }

    public ItemsSoldTab(String label) {
        super(label);
    }
}
