package app.menu

import androidx.annotation.StringRes

/** A kind of banner shown after an action, with the message it shows. */
abstract class ActionFailureState(@StringRes val messageRes: Int) {
    /** The message under the name the success banner (app.ui.screens.ScreenContent kind 3) reads. */
    val textRes: Int get() = messageRes
}
