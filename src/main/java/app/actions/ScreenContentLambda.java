/*
 * Renders one of eleven screen-level composables, among them link lists, image content, sales
 * history, outlet selection, a tax summary, locations and a date picker. Four untyped slots hold
 * the arguments. Each constructor fixes a variant and fills the slots, and invoke casts them back
 * to the types its branch needs. Most branches set bit 0 of the stored change flags before passing
 * them through b_2.x. Variants 4 and 8 instead give b_2.x the constant 1 and pass the stored flags
 * unchanged as a separate trailing argument. Every branch returns Unit.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.buttons.ButtonDefinition;
import app.helpers.HelpersKt;
import app.product.ui.LocationsScreenKt;
import app.ui.common2.CommonComposables;
import app.ui.util.CurrencyText;
import app.ui2.UiComponents;
import app.ui3.CameraUiHelpers;

import jalderel.form.CurrencyInfo;
import jalderel.form.PricingInfo;

import com.mitenex.saleshistory.ui.SalesHistoryFullScreen;
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters;

import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel;
import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewComposablesKt;
import com.garbenia.scanner.features.outlets.ui.OutletSelectScreenKt;
import com.garbenia.scanner.features.sell.ui.SellComponentsKt;

import details.DetailsContext;
import analytics.AnalyticsHandler;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. The typed constructors fix 4, 6, 8, 9 or 10, and the general
     * constructor accepts any value.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most branches set bit 0 of this value before using it; variants 4 and 8 forward it unchanged
     * as the last argument.
     */
    public final int changedFlags;

    /**
     * Fixes variant 4 for currency text; the fifth argument is not stored.
     */
    public ScreenContentLambda(Modifier first, PricingInfo second, Function1 third, CurrencyInfo fourth, int unused, int changedFlags) {
        this.variant = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor. Its second parameter fills third and its third fills second, so callers
     * must keep that order. The slot types must match the variant's casts, or invoke throws
     * ClassCastException.
     */
    public ScreenContentLambda(Object first, Object third, Object second, Object fourth, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 8. As in the general constructor, the second argument goes to third and the
     * third argument goes to second.
     */
    public ScreenContentLambda(String first, String third, String second, Modifier fourth, int unused, int changedFlags) {
        this.variant = 8;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 10, which has no case of its own, so it runs the default branch, the date
     * picker dialog.
     */
    public ScreenContentLambda(String first, String second, Function1 third, Function0 fourth, int changedFlags) {
        this.variant = 10;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 9. The third argument fills fourth and the fourth fills third, which matches
     * how branch 9 reads them back.
     */
    public ScreenContentLambda(Function0 first, AddEditProductViewModel second, Function0 fourth, Function1 third, int changedFlags) {
        this.variant = 9;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 6. The Function1 comes first but is stored in third, and branch 6 passes it to
     * OutletSelectContent in first position.
     */
    public ScreenContentLambda(Function1 third, Function0 first, Function0 second, ImmutableList fourth, int changedFlags) {
        this.variant = 6;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    // The unboxing below throws only if the argument is null or not an Integer; as
                    // with getClass in the other branches, the value itself is dropped.
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    // For example, stored flags of 2 become 3 before reaching b_2.x.
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    // The slots are passed in the order first, third, second, fourth.
                    CommonComposables.LinkList((List) first, (Function1) third, (Function1) second, (Function1) fourth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    ButtonDefinition[] buttons = (ButtonDefinition[]) this.fourth;
                    // TitleBodyWithActions receives its own copy of the array, so anything it does
                    // to the array leaves the stored one unchanged. A null fourth slot throws
                    // NullPointerException at buttons.length.
                    ButtonDefinition[] buttonsCopy = Arrays.copyOf(buttons, buttons.length);
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    String title = (String) this.third;
                    String subtitle = (String) this.second;
                    HelpersKt.TitleBodyWithActions((Modifier) first, title, subtitle, buttonsCopy, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    coil.compose.AsyncImagePainter imageState = (coil.compose.AsyncImagePainter) this.third;
                    androidx.compose.ui.g_2 alignment = (androidx.compose.ui.g_2) this.second;
                    androidx.compose.ui.layout.h_2 contentScale = (androidx.compose.ui.layout.h_2) this.fourth;
                    coil.compose.n_2.c((Modifier) first, imageState, alignment, contentScale, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    SalesHistoryFullScreen.renderFullScreenSalesHistory((SelectedSalesFilters) first, (DetailsContext) this.third,
                            (AnalyticsHandler) this.second, (Function0) this.fourth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // This branch gives b_2.x the constant 1, not the stored flags. The stored
                    // flags are passed unchanged as the final argument, so a stored 6 stays 6.
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    CurrencyInfo currencyInfo = (CurrencyInfo) this.fourth;
                    int changedFlags = this.changedFlags;
                    CurrencyText.render((Modifier) first, (PricingInfo) this.second, (Function1) this.third, currencyInfo, composer, updatedFlags, changedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.fourth;
                    // The third slot is passed before the second; both must be strings, and fourth
                    // must be an a_2 value.
                    FulfillmentOverviewComposablesKt.ShowMessageDialog((Function0) first, (String) this.third, (String) this.second, content, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    OutletSelectScreenKt.OutletSelectContent((Function1) this.third, (Function0) first,
                            (Function0) this.second, (ImmutableList) this.fourth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    SellComponentsKt.TaxSummaryRow((ImmutableList) first, (BigDecimal) this.third,
                            (String) this.second, (Function0) this.fourth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    // Same pattern as variant 4: fourth must be a Modifier, and the stored flags
                    // are passed unchanged at the end of the call.
                    Modifier modifier = (Modifier) this.fourth;
                    int changedFlags = this.changedFlags;
                    CameraUiHelpers.TitledSection((String) first, (String) this.third, (String) this.second, modifier, composer, updatedFlags, changedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    LocationsScreenKt.LocationsScreen((Function0) first, (AddEditProductViewModel) this.second,
                            (Function0) this.fourth, (Function1) this.third, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Reached by variant 10 from its own constructor, and by any value outside 0 to 9
            // given to the general constructor.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    Function1 third = (Function1) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    UiComponents.DatePickerDialog((String) first, (String) this.second, third, fourth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
