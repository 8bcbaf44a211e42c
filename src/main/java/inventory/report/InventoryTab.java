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
}
