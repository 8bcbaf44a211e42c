/*
 * Turns on fallback-font line spacing for a StaticLayout builder on API 28 (P) and later; on older
 * versions the builder is left as it was.
 */
package com.garbenia.scanner.core.hardware.scanner;

import android.os.Build;
import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static void applyFallbackLineSpacing(StaticLayout.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setUseLineSpacingFromFallbacks(true);
        }
    }
}
