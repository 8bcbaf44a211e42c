/*
 * Maps RegisterSelectionEntry ordinals to case numbers, ACCOUNT to 1 and SELLING to 2, leaving
 * every other constant at 0.
 */
package app.navigation;

import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;

public abstract class RegisterSelectionSwitchHolder {
    public static final int[] $SwitchMap$com$garbenia$scanner$core$navigation$parameters$RegisterSelectionEntry;

    static {
        int[] is = new int[RegisterSelectionEntry.values().length];
        // Each store is guarded, so if a constant no longer exists at runtime, the
        // NoSuchFieldError is swallowed and that slot stays 0.
        try {
            is[RegisterSelectionEntry.ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegisterSelectionEntry.SELLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$core$navigation$parameters$RegisterSelectionEntry = is;
    }
}
