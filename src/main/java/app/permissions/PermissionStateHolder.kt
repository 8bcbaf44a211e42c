package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

/**
 * One runtime permission's state as a screen remembers it: whether it is granted ([statusState], read again by
 * [currentStatus] after each request's result) and the launcher that asks for it while the screen shows.
 */
class PermissionStateHolder(val permission: String, private val context: Context) {
    val statusState: MutableState<Boolean> = mutableStateOf(currentStatus())

    var resultLauncher: ManagedActivityResultLauncher<Any?, Any?>? = null

    fun currentStatus(): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permission (the launcher is set while the screen shows). */
    fun launchPermissionRequest() {
        resultLauncher?.launch(permission) ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
