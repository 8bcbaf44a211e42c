package inventory.report;

import java.util.List;
import java.util.Map;

/**
 * Maps and lists are raw types, so callers must cast their elements.
 */
public abstract class ProductDetailsState {
    public abstract Map getProperties();

    public abstract DetailsInfo getPricing();

    public abstract InventoryInfo getInventory();

    public abstract ItemsSoldInfo getItemsSold();

    public abstract List getTabs();

    public abstract PricingInfo getHeader();

    public abstract ProductInfo getFooter();

    /** The footer under the name the add-to-list edits read it by. */
    public final ProductInfo footer() {
        return getFooter();
    }
}
