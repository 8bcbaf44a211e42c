package app.compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Whether the app should explain why it asks for [permission] before asking again. */
object PermissionRationale {
    @JvmStatic
    fun shouldShow(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
