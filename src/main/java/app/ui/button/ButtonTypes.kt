/*
 * Maps each style name the screens use onto one of the three ButtonType constants. Callers that
 * use different spellings therefore get the identical enum value and render alike.
 */
package app.ui.button

/** The button styles under the names the screens use. */
object ButtonTypes {
    @JvmField val Primary: ButtonType = ButtonType.Primary
    @JvmField val PRIMARY: ButtonType = ButtonType.Primary
    @JvmField val primary: ButtonType = ButtonType.Primary
    @JvmField val Secondary: ButtonType = ButtonType.Secondary
    @JvmField val SECONDARY: ButtonType = ButtonType.Secondary
    @JvmField val secondary: ButtonType = ButtonType.Secondary
    @JvmField val Tertiary: ButtonType = ButtonType.Outline
    @JvmField val TERTIARY: ButtonType = ButtonType.Outline
    /**
     * MINIMAL, Card and AppBar have no style of their own and draw as Outline.
     */
    @JvmField val MINIMAL: ButtonType = ButtonType.Outline
    @JvmField val Card: ButtonType = ButtonType.Outline
    @JvmField val AppBar: ButtonType = ButtonType.Outline
    @JvmField val prompt: ButtonType = ButtonType.Primary
}
