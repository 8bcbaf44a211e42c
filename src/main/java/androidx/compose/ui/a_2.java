package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** Shrunk name of ComposedModifierKt: c(composer, modifier) is materializeModifier. */
public final class a_2 {
    private a_2() {}

    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
