/*
 * Renders one of three composables from a stored label and click action, choosing by the variant
 * fixed at construction. When called with a Composer and an Integer, it passes the label, the
 * click action, the composer and a flags value to the chosen composable, then returns Unit. The
 * flags value always comes from b_2.x(1); no stored flags are used.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.ui.common2.CommonComposables;

import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final int variant;
    public final String label;
    public final Function0 onClick;

    /**
     * The third argument is not stored and has no effect.
     */
    public ActionButtonLambda(String label, Function0 onClick, int unused, int variant) {
        this.label = label;
        this.onClick = onClick;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        // The cast and getClass call that follow throw if the second argument is null or not an
        // Integer; otherwise its value is ignored.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Variants 0 and 1 each have their own composable; any other value, including a negative
        // one, falls to the default branch.
        switch (variant) {
            case 0:
                {
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    CommonComposables.ClickableRow(label, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    FulfillmentOverviewComposablesKt.ActionButton(label, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    androidx.datastore.preferences.a_2.g(label, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
