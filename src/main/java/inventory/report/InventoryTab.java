package inventory.report;

/**
 * Single shared INVENTORY instance, though the public constructor allows others.
 */
public final class InventoryTab extends TabType {
    public static final InventoryTab INVENTORY;

    static {
        INVENTORY = new InventoryTab("INVENTORY");
    }

    public InventoryTab(String label) {
        super(label);
    }

    /** The inventory tab, as the link list's labels name it. */
    public static final InventoryTab Default = INVENTORY;

    /** The link list's other built-in tab (its pricing), as the labels name it. */
    public static final TabType Alternate = ProductTab.PRICING;
}
