/*
 * Two instances, DETAILS and PRICING, whose labels also serve as routes through TabType.getRoute;
 * InventoryTab.Alternate refers to PRICING.
 */
package inventory.report;

public final class ProductTab extends TabType {
    public static final ProductTab DETAILS;
    public static final ProductTab PRICING;

    static {
        DETAILS = new ProductTab("DETAILS");
        PRICING = new ProductTab("PRICING");
    }

    public ProductTab(String label) {
        super(label);
    }
}
