/*
 * Renders a pair of strings with one of three composables chosen by the variant: a labeled value,
 * a title and value, or a customer contact row. The flags value always comes from b_2.x(1), not
 * from any stored flags.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.input.SharedUiUtils;

import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;

    /**
     * The first argument is ignored; only the title, subtitle and variant are kept.
     */
    public SectionContentLambda(int unused, String title, String subtitle, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        // The Integer cast and getClass call below throw only if the argument is null or not an
        // Integer.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Variants 0 and 1 pick the shared utilities; any other value renders the contact row.
        switch (variant) {
            case 0:
                {
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    SharedUiUtils.LabeledValue(title, this.subtitle, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    SharedUiUtils.TitleValue(title, this.subtitle, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    CustomerDetailsScreens.ContactRow(title, this.subtitle, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
