package menu

/** Whether an app bar's overflow menu is open. */
sealed interface MenuState

data object MenuHidden : MenuState

data object MenuShown : MenuState
