package app.launcher

import androidx.activity.compose.ManagedActivityResultLauncher

/** Effects that start an activity through a compose result launcher. */
object LauncherEffects {
    /** Starts the launcher's contract with no input. */
    @JvmStatic
    fun launch(launcher: ManagedActivityResultLauncher<Any?, Any?>) = launcher.launch(null)
}
