/*
 * Packages a call to one of 26 screen or component composables as a two-argument Kotlin function,
 * so the call and up to four captured values can be handed around as composable content. A
 * constructor stores the captures in four untyped slots and fixes kind. invoke then switches on
 * kind, casts each slot back to the type the chosen composable expects, and calls it with the
 * Composer taken from the first argument. The second argument is never read, and every branch
 * returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.o_2;
import androidx.datastore.preferences.a_2;
import androidx.navigation.compose.B_2;
import androidx.paging.compose.LazyPagingItems;

import app.inventory.ReceiveProductFragment;
import app.ui.common.ViewDragCallback;
import app.ui.common2.CommonComposables;
import app.ui.components.ActionButtonGroup;
import app.ui.screens.Optional2;

import com.google.common.util.concurrent.c_2;
import com.mitenex.saleshistory.ui.details.SalesHistoryDetailsViewModel;
import com.mitenex.saleshistory.ui.list.SalesHistoryListViewModel;
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams;
import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;
import com.garbenia.scanner.features.account.ui.AccountScreenKt;
import com.garbenia.scanner.features.account.ui.AccountSettingsViewModel;
import com.garbenia.scanner.features.addproduct.locations.LocationSpec;
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionComposables;
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionViewModel;
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantsBottomSheetContentKt;
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchKt;
import com.garbenia.scanner.features.count.ui.CountsScreens;
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsScreens;
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsViewModel;
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerScreenKt;
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerViewModel;
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel;
import com.garbenia.scanner.features.fulfillments.ui.transfers.SearchResult;
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferComposables;
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferScannerScreenKt;
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.AddToExistingKt;
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel;
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsScreenKt;
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel;
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductToListScreenKt;
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel;
import com.garbenia.scanner.features.lists.ui.list.ListsScreenKt;
import com.garbenia.scanner.features.lists.ui.list.ListsViewModel;
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderUi;
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderViewModel;
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderComposablesKt;
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel;
import com.garbenia.scanner.features.receive.ui.reconcile.AddSkuToProductViewModel;
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileScreensKt;
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt;
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import androidx.navigation.NavController;

public final class ScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke: values 0 through 24 each have their own case. Every other value,
     * including the 25 set by the fragment constructor, runs the default VariantAddConfirmation
     * branch.
     */
    public final int kind;
    /**
     * The four slots are typed Object and read back only through casts in invoke. The type stored
     * in each slot must match what the selected case casts it to, or invoke throws
     * ClassCastException; a null slot passes any cast.
     */
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    public final Object capturedB;

    /**
     * Builds kind 25, which has no case of its own and so lands in the default branch. Parameters
     * arrive in the order VariantAddConfirmation takes them, and the trailing int is never read.
     */
    public ScreenLambda(ReceiveProductFragment c, Function1 d, Function0 e, String b, int dummy) {
        this.kind = 25;
        this.capturedC = c;
        this.capturedD = d;
        this.capturedE = e;
        this.capturedB = b;
    }

    /**
     * Builds kind 6 with parameters in the order a_2.a receives them. This puts the Modifier in
     * slot E and the second callback in slot D; the trailing int is unused.
     */
    public ScreenLambda(LocationSpec b, Function1 c, Modifier e, Function1 d, int dummy) {
        this.kind = 6;
        this.capturedB = b;
        this.capturedC = c;
        this.capturedE = e;
        this.capturedD = d;
    }

    /**
     * General form for kinds without a dedicated constructor: k becomes kind and the objects fill
     * slots B to E in order. For each such kind, invoke passes the slots in B, C, D, E order, so
     * callers must supply them in the target composable's parameter order; the dummy int is
     * unused.
     */
    public ScreenLambda(Object b, Object c, Object d, Object e, int dummy, int k) {
        this.kind = k;
        this.capturedB = b;
        this.capturedC = c;
        this.capturedD = d;
        this.capturedE = e;
    }

    /**
     * Builds kind 9, taking the paging items second and storing them in slot D, so invoke can read
     * D before C and keep the parameter order of JaldeRelSearchResults.
     */
    public ScreenLambda(String b, LazyPagingItems d, String c, Function1 e, int dummy) {
        this.kind = 9;
        this.capturedB = b;
        this.capturedD = d;
        this.capturedC = c;
        this.capturedE = e;
    }

    /**
     * Builds kind 1; the c_2 value is taken second and stored in slot E, which MetadataItem
     * receives right after the title.
     */
    public ScreenLambda(String b, c_2 e, String c, String d, int dummy) {
        this.kind = 1;
        this.capturedB = b;
        this.capturedE = e;
        this.capturedC = c;
        this.capturedD = d;
    }

    /**
     * Builds kind 2 for the B_2.b call; the NavController comes first and is stored in slot C,
     * with the route string in slot B.
     */
    public ScreenLambda(NavController c, String b, o_2 d, Function1 e, int dummy) {
        this.kind = 2;
        this.capturedC = c;
        this.capturedB = b;
        this.capturedD = d;
        this.capturedE = e;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        // The first argument must be a Composer. This cast runs before the switch, so any other
        // type fails every branch with ClassCastException.
        Composer composer = (Composer) p0;
        
        switch (i) {
            // Kind 0 only comes from the general constructor, with three strings in B, C and D and
            // a Modifier in E, passed to UserItem in that order.
            case 0: {
                int intValue2 = b_2.x(1);
                String b = (String) capturedB;
                String c = (String) capturedC;
                String d = (String) capturedD;
                Modifier e = (Modifier) capturedE;
                UserItemViews.UserItem(b, c, d, e, composer, intValue2);
                return Unit.INSTANCE;
            }
                
            // Uses 24577 instead of the usual 1 as the b_2.x argument, and reads the slots as B,
            // E, C, D to undo the slot layout of the kind 1 constructor.
            case 1: {
                // MetadataItem
                int intValue2 = b_2.x(24577);
                String title = (String) capturedB;
                c_2 productDetails = (c_2) capturedE;
                String key = (String) capturedC;
                String message = (String) capturedD;
                ViewDragCallback.MetadataItem(title, productDetails, key, message, composer, intValue2);
                return Unit.INSTANCE;
            }
            // Expects the view model in B, two no-argument callbacks in C and D, and a
            // RegisterSelectionEntry in E; a null E passes the cast and reaches the screen
            // unchanged.
            case 24: {
                // RegisterSelectionScreen
                int intValue2 = b_2.x(1);
                RegisterSelectionViewModel viewModel = (RegisterSelectionViewModel) capturedB;
                Function0 onBack = (Function0) capturedC;
                Function0 onNavigateToSale = (Function0) capturedD;
                RegisterSelectionEntry entry = (RegisterSelectionEntry) capturedE;
                RegisterSelectionScreenKt.RegisterSelectionScreen(viewModel, onBack, onNavigateToSale, entry, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Slot C must be a two-argument function, unlike the one-argument click callbacks in
            // the other cases, because AddSkuToProductSearchScreen receives it as Function2.
            case 23: {
                // AddSkuToProductSearchScreen
                int intValue2 = b_2.x(1);
                AddSkuToProductViewModel viewModel = (AddSkuToProductViewModel) capturedB;
                Function2 onProductClick = (Function2) capturedC;
                Function1 onSearchQueryChange = (Function1) capturedD;
                Function0 onClearQuery = (Function0) capturedE;
                ReconcileScreensKt.AddSkuToProductSearchScreen(viewModel, onProductClick, onSearchQueryChange, onClearQuery, composer, intValue2);
                return Unit.INSTANCE;
            }

            // All four slots must be strings; they are cast inline and passed in B, C, D, E order.
            case 22: {
                // ProductInfoRow
                int intValue2 = b_2.x(1);
                ReconcileScreensKt.ProductInfoRow((String) capturedB, (String) capturedC, (String) capturedD, (String) capturedE, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Here the view model sits last, in slot E, and the one-argument selection callback
            // first, in B, so the general constructor must receive them in that order.
            case 21: {
                // SelectPurchaseOrderScreen
                int intValue2 = b_2.x(1);
                Function1 onPurchaseOrderSelected = (Function1) capturedB;
                Function0 onNavigateUp = (Function0) capturedC;
                Function0 onContinueClick = (Function0) capturedD;
                SelectPurchaseOrderViewModel viewModel = (SelectPurchaseOrderViewModel) capturedE;
                SelectPurchaseOrderComposablesKt.SelectPurchaseOrderScreen(onPurchaseOrderSelected, onNavigateUp, onContinueClick, viewModel, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Slots D and E are both one-argument functions, so only their position tells them
            // apart. Swapping them at construction passes both casts and hands each to the other's
            // parameter.
            case 20: {
                // UpdateOrderUi
                int intValue2 = b_2.x(1);
                UpdateOrderViewModel viewModel = (UpdateOrderViewModel) capturedB;
                Function0 onNavigateUp = (Function0) capturedC;
                Function1 navController = (Function1) capturedD;
                Function1 key = (Function1) capturedE;
                UpdateOrderUi.UpdateOrderScreen(viewModel, onNavigateUp, navController, key, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Swapping C with D fails a cast, because C is a one-argument function and D takes
            // none. Swapping D with E goes unnoticed, because both are Function0.
            case 19: {
                // ListsScreen
                int intValue2 = b_2.x(1);
                ListsViewModel viewModel = (ListsViewModel) capturedB;
                Function1 onListSelected = (Function1) capturedC;
                Function0 onNavigateUp = (Function0) capturedD;
                Function0 onContinueClick = (Function0) capturedE;
                ListsScreenKt.ListsScreen(viewModel, onListSelected, onNavigateUp, onContinueClick, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Three no-argument callbacks follow the view model in C, D and E, so only their order
            // maps them to back, new-load-dialog and continue.
            case 18: {
                // AddProductToListScreen
                int intValue2 = b_2.x(1);
                AddProductViewModel viewModel = (AddProductViewModel) capturedB;
                Function0 onNavigateBack = (Function0) capturedC;
                Function0 onNewLoadDialogClicked = (Function0) capturedD;
                Function0 onContinueClicked = (Function0) capturedE;
                AddProductToListScreenKt.AddProductToListScreen(viewModel, onNavigateBack, onNewLoadDialogClicked, onContinueClicked, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Slot D is the only one-argument callback, used to add a product to the transfer; C
            // and E take no arguments.
            case 17: {
                // DraftDetailsScreen
                int intValue2 = b_2.x(1);
                DraftDetailsViewModel viewModel = (DraftDetailsViewModel) capturedB;
                Function0 onClickUp = (Function0) capturedC;
                Function1 onClickAddProductToTransfer = (Function1) capturedD;
                Function0 onClickReopenTransfer = (Function0) capturedE;
                DraftDetailsScreenKt.DraftDetailsScreen(viewModel, onClickUp, onClickAddProductToTransfer, onClickReopenTransfer, composer, intValue2);
                return Unit.INSTANCE;
            }

            // The one-argument callback comes first, in B, and the view model last, in E, the
            // reverse of the draft-details layout in kind 17.
            case 16: {
                // AddToExistingScreen
                int intValue2 = b_2.x(1);
                Function1 onClickUp = (Function1) capturedB;
                Function0 onClickAddProductToTransfer = (Function0) capturedC;
                Function0 onClickAddProductsToNewTransfer = (Function0) capturedD;
                SelectTransferViewModel viewModel = (SelectTransferViewModel) capturedE;
                AddToExistingKt.AddToExistingScreen(onClickUp, onClickAddProductToTransfer, onClickAddProductsToNewTransfer, viewModel, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Two strings are followed by two no-argument callbacks. InfoDialog takes the yes
            // action before the no action, so D and E must stay in that order.
            case 15: {
                // InfoDialog
                int intValue2 = b_2.x(1);
                String title = (String) capturedB;
                String message = (String) capturedC;
                Function0 onYesClicked = (Function0) capturedD;
                Function0 onNoClicked = (Function0) capturedE;
                TransferComposables.InfoDialog(title, message, onYesClicked, onNoClicked, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Slot D holds a SearchResult and B a string, while C and E are both one-argument
            // functions that differ only by position.
            case 14: {
                // TransferSearchResults
                int intValue2 = b_2.x(1);
                String title = (String) capturedB;
                Function1 list = (Function1) capturedC;
                SearchResult message = (SearchResult) capturedD;
                Function1 key = (Function1) capturedE;
                ViewDragCallback.TransferSearchResults(title, list, message, key, composer, intValue2);
                return Unit.INSTANCE;
            }

            // E carries the navigation result as AddProductResultParams; a null result casts
            // without error and is handed on as is.
            case 13: {
                // transferScannerScreen
                int intValue2 = b_2.x(1);
                PackingViewModel viewModel = (PackingViewModel) capturedB;
                Function0 onNavigateUp = (Function0) capturedC;
                Function0 navigateToDetails = (Function0) capturedD;
                AddProductResultParams navResult = (AddProductResultParams) capturedE;
                TransferScannerScreenKt.transferScannerScreen(viewModel, onNavigateUp, navigateToDetails, navResult, composer, intValue2);
                return Unit.INSTANCE;
            }

            // The customer click callback is the only one-argument function here and must be in E;
            // back and create-customer are no-argument callbacks in C and D.
            case 12: {
                // SearchCustomerScreen
                int intValue2 = b_2.x(1);
                SearchCustomerViewModel viewModel = (SearchCustomerViewModel) capturedB;
                Function0 onBack = (Function0) capturedC;
                Function0 onCreateCustomer = (Function0) capturedD;
                Function1 onCustomerClick = (Function1) capturedE;
                SearchCustomerScreenKt.SearchCustomerScreen(viewModel, onBack, onCreateCustomer, onCustomerClick, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Unlike most screen cases, the back callback comes first and the view model second,
            // so callers must put the callback in B.
            case 11: {
                // CustomerDetailsRoute
                int intValue2 = b_2.x(1);
                Function0 onBack = (Function0) capturedB;
                CustomerDetailsViewModel viewModel = (CustomerDetailsViewModel) capturedC;
                Function1 onManageCustomerClicked = (Function1) capturedD;
                Function0 onSearchCustomerClicked = (Function0) capturedE;
                CustomerDetailsScreens.CustomerDetailsRoute(onBack, viewModel, onManageCustomerClicked, onSearchCustomerClicked, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Slot C must hold a boxed Boolean for the refreshing state, and slot B the
            // consignments as an ImmutableList.
            case 10: {
                // ConsignmentsRefreshList
                int intValue2 = b_2.x(1);
                ImmutableList consignments = (ImmutableList) capturedB;
                Boolean isRefreshing = (Boolean) capturedC;
                Function0 onRefresh = (Function0) capturedD;
                Function1 onConsignmentClick = (Function1) capturedE;
                CountsScreens.ConsignmentsRefreshList(consignments, isRefreshing, onRefresh, onConsignmentClick, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Uses 3137 instead of 1 as the b_2.x argument, and reads D before C so the paging
            // items reach JaldeRelSearchResults as its second argument.
            case 9: {
                // JaldeRelSearchResults
                int intValue2 = b_2.x(3137);
                String query = (String) capturedB;
                LazyPagingItems products = (LazyPagingItems) capturedD;
                String outletId = (String) capturedC;
                Function1 onProductClick = (Function1) capturedE;
                JaldeRelSearchKt.JaldeRelSearchResults(query, products, outletId, onProductClick, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Kind 8 comes only from the general constructor: a string, then an outlet list, a
            // one-argument selection callback and a no-argument done callback.
            case 8: {
                int intValue2 = b_2.x(1);
                String selectedVariants = (String) capturedB;
                ImmutableList outlets = (ImmutableList) capturedC;
                Function1 onOutletSelected = (Function1) capturedD;
                Function0 onDoneClicked = (Function0) capturedE;
                ImportVariantsBottomSheetContentKt.AddImportedVariantsBottomSheetContent(selectedVariants, outlets, onOutletSelected, onDoneClicked, composer, intValue2);
                return Unit.INSTANCE;
            }

            // The outlet sources list sits in D, between the no-argument back callback in C and
            // the one-argument selection callback in E.
            case 7: {
                int intValue2 = b_2.x(1);
                OutletSelectionViewModel viewModel = (OutletSelectionViewModel) capturedB;
                Function0 onBack = (Function0) capturedC;
                ImmutableList outletSources = (ImmutableList) capturedD;
                Function1 onOutletSelected = (Function1) capturedE;
                OutletSelectionComposables.LocationOutletSelection(viewModel, onBack, outletSources, onOutletSelected, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Filled by the LocationSpec constructor, which put the Modifier in E and the second
            // callback in D; reading B, C, E, D restores the parameter order of a_2.a.
            case 6: {
                int intValue2 = b_2.x(1);
                LocationSpec locationSpec = (LocationSpec) capturedB;
                Function1 onSaveClick = (Function1) capturedC;
                Modifier modifier = (Modifier) capturedE;
                Function1 onCancelClick = (Function1) capturedD;
                a_2.a(locationSpec, onSaveClick, modifier, onCancelClick, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Three no-argument callbacks in C, D and E follow the view model, and their order
            // alone maps them to back, back-to-auth and exit.
            case 5: {
                // AccountScreen
                int intValue2 = b_2.x(1);
                AccountSettingsViewModel viewModel = (AccountSettingsViewModel) capturedB;
                Function0 onBack = (Function0) capturedC;
                Function0 onBackToAuth = (Function0) capturedD;
                Function0 onExit = (Function0) capturedE;
                AccountScreenKt.AccountScreen(viewModel, onBack, onBackToAuth, onExit, composer, intValue2);
                return Unit.INSTANCE;
            }

            // The view model is third, in D, between callbacks. The call passes the slots in B, C,
            // D, E order even though the locals are declared in a different order.
            case 4: {
                int intValue2 = b_2.x(1);
                Function1 onNavigateToDetail = (Function1) capturedB;
                SalesHistoryListViewModel viewModel = (SalesHistoryListViewModel) capturedD;
                Function0 onSaleSelected = (Function0) capturedC;
                Function0 onBack = (Function0) capturedE;
                ActionButtonGroup.SalesHistoryListScreen(onNavigateToDetail, onSaleSelected, viewModel, onBack, composer, intValue2);
                return Unit.INSTANCE;
            }

            // The back callback comes first, then a one-argument print callback, a no-argument
            // toggle, and the view model last in E.
            case 3: {
                int intValue2 = b_2.x(1);
                Function0 onBack = (Function0) capturedB;
                Function1 onPrint = (Function1) capturedC;
                Function0 onReceiptLogHiddenToggle = (Function0) capturedD;
                SalesHistoryDetailsViewModel viewModel = (SalesHistoryDetailsViewModel) capturedE;
                Optional2.SalesHistoryDetailsScreen(onBack, onPrint, onReceiptLogHiddenToggle, viewModel, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Filled by the NavController constructor. This branch uses 9 instead of 1 as the
            // b_2.x argument and reads C before B, so the controller precedes the route.
            case 2: {
                int intValue2 = b_2.x(9);
                NavController navController = (NavController) capturedC;
                String route = (String) capturedB;
                o_2 modifier = (o_2) capturedD;
                Function1 content = (Function1) capturedE;
                B_2.b(navController, route, modifier, content, composer, intValue2);
                return Unit.INSTANCE;
            }

            // Reached by kind 25 and by any kind outside 0 to 24. An unlisted kind built with the
            // general constructor therefore ends here and fails the ReceiveProductFragment cast
            // unless slot C holds one.
            default: {
                // VariantAddConfirmation
                int intValue2 = b_2.x(1);
                ReceiveProductFragment receiveProductFragment = (ReceiveProductFragment) capturedC;
                Function1 onAddVariantClicked = (Function1) capturedD;
                Function0 onInfoClicked = (Function0) capturedE;
                String supplier = (String) capturedB;
                CommonComposables.VariantAddConfirmation(receiveProductFragment, onAddVariantClicked, onInfoClicked, supplier, composer, intValue2);
                return Unit.INSTANCE;
            }
        }
    }
}
