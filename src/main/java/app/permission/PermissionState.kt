/*
 * Holds one runtime permission's status as Compose state and requests the permission through an
 * ActivityResultLauncher, which must be assigned from outside before requestPermission is called.
 * checkStatus computes the value, and observeOnResume writes it back into _status.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import app.compat.PermissionRationale
import app.permission.PermissionStatus.Denied as DeniedStatus
import app.permission.PermissionStatus.Granted as GrantedStatus

class PermissionState(val permission: String, val context: Context, val activity: Activity) : Cart {
    /**
     * Set by calling checkStatus during construction, which uses only the constructor properties;
     * launcher is still null at that point.
     */
    val _status: MutableState<PermissionStatus> = mutableStateOf(checkStatus())
    override val status: PermissionStatus get() = _status.value

    var launcher: ActivityResultLauncher<String>? = null

    /**
     * Throws IllegalStateException when launcher is unset. Since launch returns Unit, the elvis
     * branch runs only for a null launcher.
     */
    override fun requestPermission() {
        launcher?.launch(permission)
                ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    fun checkStatus(): PermissionStatus {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return GrantedStatus
        }
        // Reached only when the permission is not granted; Denied carries the Boolean that
        // PermissionRationale.shouldShow returns for this activity and permission.
        val shouldShowRequestPermission = PermissionRationale.shouldShow(activity, permission)
        return DeniedStatus(shouldShowRequestPermission)
    }
}
