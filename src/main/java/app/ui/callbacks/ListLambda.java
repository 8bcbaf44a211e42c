/*
 * Packs the arguments of one of two composables into a Compose callable and replays them on
 * invoke. The constructor sets classId: 0 for product content built from product, inventory and
 * pricing info plus three callbacks, 1 for an add-to-sale card built from five strings, a callback
 * and a Modifier. Both shapes share the seven fields under names that fit neither, and invoke
 * casts them back by classId.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garbenia.scanner.features.sell.ui.camera.AddToSaleCardKt;

import inventory.report.InventoryInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int classId;
    public final Function1 shouldLoadMore;
    /**
     * Typed Object so either constructor can store its values here; it holds the third Function1
     * for classId 0 and the Modifier for classId 1.
     */
    public final Object shouldPreloadMore;
    public final Object state;
    public final Object inventoryInfo;
    public final Object pricingInfo;
    public final Object productInfo;
    public final Object searchQuery;

    /**
     * For classId 0, searchQuery receives the second Function1 and shouldPreloadMore the third,
     * matching the order in which invoke casts and passes them.
     */
    public ListLambda(ProductInfo productInfo, List list, InventoryInfo inventoryInfo, PricingInfo pricingInfo, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.classId = 0;
        this.productInfo = productInfo;
        this.state = list;
        this.inventoryInfo = inventoryInfo;
        this.pricingInfo = pricingInfo;
        this.shouldLoadMore = function1;
        this.searchQuery = function12;
        this.shouldPreloadMore = function13;
    }

    /**
     * For classId 1, name, price, currency symbol and status fill productInfo, state,
     * inventoryInfo and pricingInfo, and unitName goes to searchQuery.
     */
    public ListLambda(String name, String price, String currencySymbol, String status, String unitName, Function1 onViewInvoice, Modifier modifier, int i) {
        this.classId = 1;
        this.productInfo = name;
        this.state = price;
        this.inventoryInfo = currencySymbol;
        this.pricingInfo = status;
        this.searchQuery = unitName;
        this.shouldLoadMore = onViewInvoice;
        this.shouldPreloadMore = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always updateChangedFlags(1), whatever p2 holds, so no change state from
        // the caller reaches the callee.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.classId) {
            case 0:
                ProductComposablesKt.renderProductContent((ProductInfo) this.productInfo, (List) this.state, (InventoryInfo) this.inventoryInfo, (PricingInfo) this.pricingInfo, this.shouldLoadMore, (Function1) this.searchQuery, (Function1) this.shouldPreloadMore, composer, changedInstance);
                break;
            // Any classId other than 0 renders the card; the casts throw ClassCastException if the
            // fields hold other types.
            default:
                AddToSaleCardKt.AddToSaleCard((String) this.productInfo, (String) this.state, (String) this.inventoryInfo, (String) this.pricingInfo, (String) this.searchQuery, this.shouldLoadMore, (Modifier) this.shouldPreloadMore, composer, changedInstance);
                break;
        }
        return Unit.INSTANCE;
    }
}
