/*
 * A no-argument action that selects one product in the add-product view model and then navigates.
 * Variant 0 navigates with InventoryTab.INVENTORY, and any other variant navigates with
 * ItemsSoldTab.ITEMS_SOLD.
 */
package com.garbenia.scanner.features.lists.ui.addproduct;

import inventory.report.InventoryTab;
import inventory.report.ItemsSoldTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectEntryTypeAction implements Function0 {
    public final int variant;
    public final AddProductViewModel viewModel;
    public final LightBoxProductWithQuantity product;
    public final Function1 onNavigate;

    public SelectEntryTypeAction(AddProductViewModel viewModel, LightBoxProductWithQuantity product, Function1 onNavigate, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.product = product;
        this.onNavigate = onNavigate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches call selectProduct before onNavigate, so the view model already has the
        // product when the navigation callback runs. For example, variant 1 selects the product
        // and then hands ItemsSoldTab.ITEMS_SOLD to onNavigate.
        switch (this.variant) {
            case 0:
                AddProductViewModel addProductViewModel = this.viewModel;
                addProductViewModel.selectProduct(this.product);
                InventoryTab inventoryTab = InventoryTab.INVENTORY;
                this.onNavigate.invoke(inventoryTab);
                return Unit.INSTANCE;
            default:
                AddProductViewModel addProductViewModel2 = this.viewModel;
                addProductViewModel2.selectProduct(this.product);
                ItemsSoldTab itemsSoldTab = ItemsSoldTab.ITEMS_SOLD;
                this.onNavigate.invoke(itemsSoldTab);
                return Unit.INSTANCE;
        }
    }
}
