/*
 * Stores five values and a classId, and on invoke renders one of twelve composables. classId
 * chooses the order in which the five values are passed and the types they are cast to. Field
 * names do not describe their contents. Each constructor assigns its arguments to fields in its
 * own pattern, and each switch branch reads them back in its own order, so a constructor and a
 * classId must be paired to match. Two constructors take classId as a parameter; the others fix it
 * at 7 or 9.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.ViewModel;

import app.ui.common.ViewDragCallback;

import com.mitenex.lightbox.ui.standard.SheetState;
import com.mitenex.saleshistory.ui.filters.FiltersContentKt;
import com.mitenex.saleshistory.ui.filters.NoteSearchState;
import com.mitenex.saleshistory.ui.filters.OutletFilterState;
import com.mitenex.saleshistory.ui.filters.StatusFilterState;
import com.mitenex.saleshistory.ui.filters.UserSearchState;
import com.garbenia.scanner.LightboxProductType;
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantScreenKt2;
import com.garbenia.scanner.features.count.ui.CountsListScreenKt;
import com.garbenia.scanner.features.count.ui.CountsListViewModel;
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel;
import com.garbenia.scanner.features.inventory.variant.AdjustInventoryVariantScreenKt;
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductScreenKt;
import com.garbenia.scanner.features.lists.ui.edit.EditListScreenKt;
import com.garbenia.scanner.features.lists.ui.edit.SearchResults;
import com.garbenia.scanner.features.receive.ui.list.ListReceiveInventoryViewModel;
import com.garbenia.scanner.features.receive.ui.list.ReceiveListScreenKt;

import app.ui.util.CurrencyText;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.layout.util.LayoutHelper;

import model.Outlet;

import androidx.navigation.NavController;

public final class ScreenLambda implements Function2 {
    // Selects which screen this lambda renders.
    public final int classId;
    /**
     * Holds the fourth argument of the Object constructor but the second argument of the ViewModel
     * constructor; each branch decides how to read it.
     */
    public final Object std;
    public final Object values;
    public final Object valuesState;
    public final Object values2;
    public final Object values3;

    /**
     * Here function goes to std and the three Function0 values go to valuesState, values2 and
     * values3; with classId 4, std is cast to Function1 and passed second to CountsListContent.
     */
    public ScreenLambda(ViewModel v1, Function function, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.classId = i2;
        this.values = v1;
        this.std = function;
        this.valuesState = function0;
        this.values2 = function02;
        this.values3 = function03;
    }

    /**
     * Assigns obj to values, obj2 to valuesState, obj3 to values2, obj4 to std and obj5 to
     * values3; for example classId 1 needs a StatusFilterState, OutletFilterState, two
     * UserSearchStates and a NoteSearchState in that order.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.classId = i2;
        this.values = obj;
        this.valuesState = obj2;
        this.values2 = obj3;
        this.std = obj4;
        this.values3 = obj5;
    }

    /**
     * Fixes classId 7, whose branch passes these values to AdjustInventoryVariantScreen in the
     * same order as the parameters here.
     */
    public ScreenLambda(com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel v, Function0 function0, Function2 function2, Function0 function02, Function1 function1, int i) {
        this.classId = 7;
        this.values = v;
        this.valuesState = function0;
        this.std = function2;
        this.values2 = function02;
        this.values3 = function1;
    }

    /**
     * Fixes classId 9; case 9 passes query, searchResults, onLoadMoreResults, filterClicked and
     * onRemoveQueryFilter in this parameter order, reading them from values, values2, std, values3
     * and valuesState.
     */
    public ScreenLambda(final String query, final SearchResults searchResults, final Function1 onLoadMoreResults, final Function1 filterClicked, final Function0 onRemoveQueryFilter, int i) {
        this.classId = 9;
        this.values = query;
        this.values2 = searchResults;
        this.std = onLoadMoreResults;
        this.values3 = filterClicked;
        this.valuesState = onRemoveQueryFilter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 is unboxed but ignored; each branch passes a fixed flags constant instead, 385 for
        // cases 0 and 6, 24577 for case 8 and 1 for the rest.
        int i = this.classId;
        Object values3 = this.values3;
        Object values2 = this.values2;
        Object state = this.valuesState;
        Object std = this.std;
        Object values = this.values;
        switch (i) {
            case 0:
                // For case 0, std must hold a MutableState and values3 a NavController; with the
                // Object constructor these are obj4 and obj5.
                CurrencyText.renderSheet((List) values, (Function0) state, (Function0) values2, (MutableState) std, (NavController) values3, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 1:
                FiltersContentKt.FiltersContent((StatusFilterState) values, (OutletFilterState) state, (UserSearchState) values2, (UserSearchState) std, (NoteSearchState) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                ViewDragCallback.ImageTextSection((String) values, (Painter) state, (String) values2, (Painter) std, (String) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                ImportVariantScreenKt2.ImportVariantScreen((com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel) values, (Function0) state, (Function0) values2, (Function0) std, (Function0) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                // Case 4 reads std as the second argument, while cases 3 and 5 read it fourth.
                CountsListScreenKt.CountsListContent((CountsListViewModel) values, (Function1) std, (Function0) state, (Function0) values2, (Function0) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsScanScreenKt.FulfillmentsScanScreen((FulfillmentScanViewModel) values, (Function0) state, (Function0) values2, (Function0) std, (Function0) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                com.garbenia.scanner.features.inventory.AdjustInventoryStandardScreenKt.AdjustInventoryStandardScreen((com.garbenia.scanner.features.inventory.AdjustInventoryViewModel) values, (Function0) state, (LightboxProductType) values2, (Outlet) std, (Function1) values3, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 7:
                AdjustInventoryVariantScreenKt.AdjustInventoryVariantScreen((com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel) values, (Function0) state, (Function2) std, (Function0) values2, (Function1) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 8:
                AddProductScreenKt.ProductItem((com.garbenia.scanner.features.lists.ui.addproduct.LightBoxProductWithQuantity) values, (Function1) state, (Function1) values2, (SheetState) std, (Function1) values3, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                break;
            case 9:
                EditListScreenKt.searchResults((String) values, (SearchResults) values2, (Function1) std, (Function1) values3, (Function0) state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 10:
                // Case 10 also reads std second, cast to Function2.
                ReceiveListScreenKt.ReceiveListScreen((ListReceiveInventoryViewModel) values, (Function2) std, (Function0) state, (Function0) values2, (Function0) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any classId outside 0 to 10 renders InvoiceRow, which needs a Modifier in values and
            // Strings in the other four fields; other types throw ClassCastException at the cast.
            default:
                Modifier modifier = (Modifier) values;
                String str = (String) state;
                String str2 = (String) values2;
                LayoutHelper.InvoiceRow(modifier, str, str2, (String) std, (String) values3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
