/*
 * Supplies a no-argument callback that passes a fixed navigation target to the one-argument
 * onNavigate function. The target depends on classId. It may be a route, the string "0", a tab
 * value, add-product parameters or Boolean.TRUE, so onNavigate must accept whatever type its
 * classId sends.
 */
package app.ui.callbacks;

import com.mitenex.lightbox.navigation.ProductRoute;
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams;
import com.garbenia.scanner.features.products.ui.ProductLookupScreenKt;

import inventory.report.InventoryTab;
import inventory.report.ItemsSoldTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final int classId;
    public final Function1 onNavigate;

    public NavigationAction(Function1 function1, int i) {
        this.classId = i;
        this.onNavigate = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ProductRoute productRoute = ProductRoute.imagesRoute;
                this.onNavigate.invoke(productRoute);
                return Unit.INSTANCE;
            case 1:
                // Passes the literal string "0" rather than a route or tab object.
                this.onNavigate.invoke("0");
                return Unit.INSTANCE;
            case 2:
                InventoryTab inventoryTab = InventoryTab.INVENTORY;
                this.onNavigate.invoke(inventoryTab);
                return Unit.INSTANCE;
            case 3:
                ItemsSoldTab itemsSoldTab = ItemsSoldTab.ITEMS_SOLD;
                this.onNavigate.invoke(itemsSoldTab);
                return Unit.INSTANCE;
            case 4:
                // A new Standard parameter object is built on each invoke from
                // getProductsAddNewProductParams; cases 4 and 5 send equal arguments.
                AddEditNavParams.Add.Standard standard = new AddEditNavParams.Add.Standard(ProductLookupScreenKt.getProductsAddNewProductParams());
                this.onNavigate.invoke(standard);
                return Unit.INSTANCE;
            case 5:
                AddEditNavParams.Add.Standard standard2 = new AddEditNavParams.Add.Standard(ProductLookupScreenKt.getProductsAddNewProductParams());
                this.onNavigate.invoke(standard2);
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 5, negative values included, sends Boolean.TRUE.
                Boolean bool = Boolean.TRUE;
                this.onNavigate.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
