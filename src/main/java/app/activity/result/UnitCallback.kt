package app.activity.result

/** The launcher of a permission request, registered by the screen that asks. */
typealias UnitCallback = androidx.activity.result.ActivityResultLauncher<String>
