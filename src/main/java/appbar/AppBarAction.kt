package appbar

import app.menu.MenuIcon

/** An action of a screen's top app bar: a text button (primary or plain) or an icon button. */
sealed interface AppBarAction {
    val onClick: () -> Unit
}

/** A text action that takes its label from a string resource. */
sealed interface LabeledAction : AppBarAction {
    val labelRes: Int
}

/** The screen's main text action (its label: labelRes, or the bar's fixed primary label). */
data class PrimaryTextAction(override val labelRes: Int, override val onClick: () -> Unit) : LabeledAction

data class TextAction(override val labelRes: Int, override val onClick: () -> Unit) : LabeledAction

data class IconAction(val icon: MenuIcon, val contentDescription: String?, override val onClick: () -> Unit) : AppBarAction
