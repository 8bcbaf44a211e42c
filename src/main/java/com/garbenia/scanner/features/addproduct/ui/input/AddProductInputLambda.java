/*
 * Stores the arguments of one of seven composable calls and replays the call when invoke receives
 * a Composer. $conventionDiscriminator picks which call to make. Each constructor puts its values
 * into the untyped arg1, arg2 and arg4 slots in a layout that the matching case casts back. A
 * non-null value placed in the wrong slot therefore fails with ClassCastException only when invoke
 * runs. arg3 is the one boolean that every call takes, and only the generic constructor can
 * produce cases 3 and 4.
 */
package com.garbenia.scanner.features.addproduct.ui.input;

import inventory.report.TabType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.datastore.preferences.a_2;

import androidx.paging.compose.LazyPagingItems;

import executors.ExecutorComponents;

import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListKt;
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel;
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistActionBase;
import com.garbenia.scanner.features.lists.ui.addproduct.LightBoxProductWithQuantity;
import com.garbenia.scanner.features.receive.ui.list.ReceiveListScreenKt;
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda; {@code $conventionDiscriminator} selects which composable is re-invoked.
 */
public final class AddProductInputLambda implements Function2 {
    /**
     * The typed constructors fix this to 0, 1, 2, 5 or 6. The generic constructor can set any
     * value, and every value outside 0 to 5 runs the default ExecutorActionButton branch.
     */
    public final int $conventionDiscriminator;
    /**
     * Depending on the case, this holds a String, a view model, a Modifier, a TabType, a
     * LazyPagingItems or a RegisterSelectionEntry.
     */
    public final Object arg1;
    /**
     * Depending on the case, this holds a String, a Function0, a PicklistActionBase, a
     * LightBoxProductWithQuantity or a Function2.
     */
    public final Object arg2;
    public final boolean arg3;
    /**
     * Typed as kotlin.Function so it can hold either a Function0 or a Function1; each case casts
     * it to the arity its composable expects.
     */
    public final Function arg4;

    /**
     * Case 0 layout: the first String goes to arg1, the second to arg2, and the Function1 to arg4.
     */
    public AddProductInputLambda(String str, String str2, Function1 function1, boolean z, int i) {
        this.$conventionDiscriminator = 0;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg4 = function1;
        this.arg3 = z;
    }

    /**
     * Case 1 layout: the Function0 goes into arg2 and the Function1 into arg4, the reverse of
     * their parameter order.
     */
    public AddProductInputLambda(FulfillmentsListViewModel fulfillmentsListViewModel, Function1 function1, Function0 function0, boolean z, int i) {
        this.$conventionDiscriminator = 1;
        this.arg1 = fulfillmentsListViewModel;
        this.arg4 = function1;
        this.arg2 = function0;
        this.arg3 = z;
    }

    /**
     * Case 2 layout: the Modifier goes into arg1 and the PicklistActionBase into arg2.
     */
    public AddProductInputLambda(Modifier modifier, boolean z, PicklistActionBase picklistActionBase, Function1 function1, int i) {
        this.$conventionDiscriminator = 2;
        this.arg1 = modifier;
        this.arg3 = z;
        this.arg2 = picklistActionBase;
        this.arg4 = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$conventionDiscriminator) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean appendTextListInfo = this.arg3;
                ExecutorComponents.ExecutorTextField((String) this.arg1, (String) this.arg2, (Function1) this.arg4, appendTextListInfo, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                FulfillmentsListViewModel fulfillmentsListViewModel = (FulfillmentsListViewModel) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                boolean z2 = this.arg3;
                FulfillmentsListKt.FulfillmentsListScreen(fulfillmentsListViewModel, (Function1) this.arg4, function0, z2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PicklistActionBase picklistActionBase = (PicklistActionBase) this.arg2;
                Function1 function1 = (Function1) this.arg4;
                FulfillmentsListKt.FulfillmentListItem((Modifier) this.arg1, this.arg3, picklistActionBase, function1, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 3 needs arg1 to be a TabType, arg2 a LightBoxProductWithQuantity and arg4 a
                // Function0, which the generic constructor gives when it is called with those
                // values and discriminator 3.
                a_2.e(this.arg3, (TabType) this.arg1, (LightBoxProductWithQuantity) this.arg2, (Function0) this.arg4, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch derives its flags from 65 instead of 1.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(65);
                boolean z3 = this.arg3;
                // Here arg2 must be a Function2, so the generic constructor's obj2 has to be that
                // callback.
                ReceiveListScreenKt.PullToRefreshList(z3, (LazyPagingItems) this.arg1, (Function2) this.arg2, (Function0) this.arg4, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                RegisterSelectionScreenKt.RegisterSelectionEntryContent((RegisterSelectionEntry) this.arg1, (Function0) this.arg2, this.arg3, (Function0) this.arg4, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean appendTextListInfo2 = this.arg3;
                // The two callbacks from arg2 and arg4 come first, and the String from arg1 comes
                // third.
                ExecutorComponents.ExecutorActionButton((Function0) this.arg2, (Function0) this.arg4, (String) this.arg1, appendTextListInfo2, composer7, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic constructor: z goes to arg3, obj to arg1, obj2 to arg2 and function0 to arg4, and i2
     * becomes the discriminator. The objects must match the case that i2 names; for example, i2 =
     * 4 needs a LazyPagingItems in obj and a Function2 in obj2.
     */
    public AddProductInputLambda(boolean z, Object obj, Object obj2, Function0 function0, int i, int i2) {
        this.$conventionDiscriminator = i2;
        this.arg3 = z;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg4 = function0;
    }

    /**
     * Case 6 layout: the two callbacks take arg2 and arg4, and the String takes arg1.
     */
    public AddProductInputLambda(Function0 function0, Function0 function02, String str, boolean z, int i) {
        this.$conventionDiscriminator = 6;
        this.arg2 = function0;
        this.arg4 = function02;
        this.arg1 = str;
        this.arg3 = z;
    }

    /**
     * Case 5 layout keeps parameter order: the entry in arg1, the first callback in arg2, the flag
     * in arg3 and the second callback in arg4.
     */
    public AddProductInputLambda(RegisterSelectionEntry registerSelectionEntry, Function0 function0, boolean z, Function0 function02, int i) {
        this.$conventionDiscriminator = 5;
        this.arg1 = registerSelectionEntry;
        this.arg2 = function0;
        this.arg3 = z;
        this.arg4 = function02;
    }
}
