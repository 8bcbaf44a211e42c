/*
 * Holds a Modifier, a String and changed flags so that Compose can run either a section header or
 * a fulfillment info text composable again with them. The constructor's parameter order alone
 * picks the target: (Modifier, String) gives classId 1 and (String, Modifier) gives classId 0.
 * invoke switches on that id.
 */
package com.garbenia.scanner.core.shared.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sections.Optional2;

public final class ModifierTextLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final String text;
    public final int changed;

    /**
     * Modifier first selects classId 1, the FulfillmentInfoText branch.
     */
    public ModifierTextLambda(Modifier modifier, String text, int changed) {
        this.classId = 1;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    /**
     * Text first selects classId 0, the sectionHeader branch.
     */
    public ModifierTextLambda(String text, Modifier modifier, int changed) {
        this.classId = 0;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.classId;
        // Both branches share the Composer cast and drop obj2's int value, so these steps run
        // before the switch.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i10) {
            case 0:
                // Example: changed = 4 becomes 5 before updateChangedFlags; the default branch
                // does the same.
                int xUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                Modifier modifier = this.modifier;
                Optional2.sectionHeader(xUpdateChangedFlags, composer, modifier, this.text);
                return Unit.INSTANCE;
            // Reached for classId 1 and any other value; the flags and composer come before
            // modifier and text in this call.
            default:
                int xUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                FulfillmentsListKt.FulfillmentInfoText(xUpdateChangedFlags2, composer, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }
}
