package app.launcher

import androidx.activity.compose.i

/** Effects that start an activity through a compose result launcher. */
object LauncherEffects {
    /** Starts the launcher's contract with no input. */
    @JvmStatic
    fun launch(launcher: i) = launcher.launch(null)
}
