/*
 * One Function2 class replays one of six composables, picked by variant, from values captured in
 * five untyped Object fields plus the changed flags. Three constructors fix the variant
 * themselves: the Modifier and ConsignmentStatus one sets 3, the Function0 and Modifier one sets
 * 4, and the SalesHistoryPlaceholder one sets 0. The generic constructor takes the variant from
 * its caller. invoke casts the fields back to the types the chosen composable expects, so a field
 * holding the wrong type fails with ClassCastException when invoke runs, not when the object is
 * built.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.input.SharedUiUtils;
import app.layout.util.UiUtilsKt;
import app.ui2.DialogComponents;
import app.ui2.UiComponents;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomerDetailsComposableLambda implements Function2 {
    // Selects which composable this shared lambda class calls
    public final int variant;
    /**
     * Field names do not fix what a field holds. In variant 0, title holds a Function0; in variant
     * 3, action holds the Modifier; in variant 4, extra holds the Modifier.
     */
    public final Object action;
    public final Object title;
    public final Object subtitle;
    public final Object detail;
    public final Object extra;
    public final int changedFlags;

    public CustomerDetailsComposableLambda(Modifier action, String title, String subtitle, String detail, ConsignmentStatus extra, int changedFlags) {
        this.variant = 3;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Only this constructor takes the variant from its caller. With 1, detail must be a Painter
     * and extra a String. With 2, detail and extra must both be Strings. Any value other than 0 to
     * 4 reaches the default branch, where detail must be a LocalTime and extra a Function1.
     */
    public CustomerDetailsComposableLambda(String title, String subtitle, Object detail, Object extra, Function0 action, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    public CustomerDetailsComposableLambda(String title, String subtitle, Function0 action, String detail, Modifier extra, int changedFlags) {
        this.variant = 4;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.detail = detail;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * The arguments go into the fields in the order SalesHistoryContent reads them back: action,
     * subtitle, detail, extra, then title as the second Function0.
     */
    public CustomerDetailsComposableLambda(Function0 action, CustomerDetailsBase subtitle, SalesHistoryPlaceholder detail, Function1 extra, Function0 title, int changedFlags) {
        this.variant = 0;
        this.action = action;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same steps: cast the Composer, check the Integer, set bit 0 of
        // changedFlags, call one composable and return Unit. Only the callee and the casts differ.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The ORed bit is set even when the caller passed 0, so changedFlags 0 becomes 1
                // before b_2.x.
                int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                CustomerDetailsScreensKt.SalesHistoryContent((Function0) this.action, (CustomerDetailsBase) this.subtitle, (SalesHistoryPlaceholder) this.detail, (Function1) this.extra, (Function0) this.title, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                // Passes title, subtitle, the Painter held in detail, the String held in extra,
                // and the action, in that order.
                io.ktor.util.pipeline.h_2.b((String) this.title, (String) this.subtitle, (androidx.compose.ui.graphics.painter.Painter) this.detail, (String) this.extra, (Function0) this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                String str = (String) this.title;
                String str2 = (String) this.extra;
                Function0 function0 = (Function0) this.action;
                // The arguments go in the order title, subtitle, detail, extra, action, which is
                // not the order of the local variables above.
                SharedUiUtils.ClickableTitleRow(str, (String) this.subtitle, (String) this.detail, str2, function0, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                String str = (String) this.title;
                String str2 = (String) this.detail;
                ConsignmentStatus consignmentStatus = (ConsignmentStatus) this.extra;
                // The Modifier is read from the action field and goes first, ahead of the three
                // Strings and the status.
                UiUtilsKt.consignmentStatusRow((Modifier) this.action, str, (String) this.subtitle, str2, consignmentStatus, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                String str = (String) this.detail;
                Modifier modifier = (Modifier) this.extra;
                // The trailing int argument of DateListItem is the constant 0 on every call.
                UiComponents.INSTANCE.DateListItem((String) this.title, (String) this.subtitle, (Function0) this.action, str, modifier, composer, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
                // Any variant not matched above lands here, including any value a caller passes to
                // the generic constructor outside 0 to 4.
                DialogComponents.INSTANCE.TimePickerDialog((String) this.title, (String) this.subtitle, (LocalTime) this.detail, (Function1) this.extra, (Function0) this.action, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
