package app.compose;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * The weight modifier (RowScope/ColumnScope.weight) as compiled layout code builds it: Compose's LayoutWeightElement,
 * which is internal to Kotlin callers outside foundation-layout and public to Java.
 */
public final class LayoutWeights {
    private LayoutWeights() {}

    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
