package app.permission

/** Whether a runtime permission is granted; a denial says whether the rationale should be shown first. */
sealed interface PermissionStatus {
    object Granted : PermissionStatus

    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

/** A permission the screen holds: its status, and the request that asks the user for it. */
interface Cart {
    val status: PermissionStatus

    fun requestPermission()
}
