/*
 * Exposes seven Compose colors, built once from theme color tokens, as a shared static array that
 * callers read by index.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;

import app.ui.theme.ColorTokens;

public abstract class ColorPalette {
    public static final Color[] colors = {
            new Color(ColorTokens.colorA),
            new Color(ColorTokens.colorB),
            new Color(ColorTokens.colorC),
            new Color(ColorTokens.colorD),
            new Color(ColorTokens.colorE),
            new Color(ColorTokens.colorF),
            new Color(ColorTokens.colorG)
    };
}
