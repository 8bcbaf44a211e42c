package images

import android.content.Context

/** Where product photos are taken and kept: the application [context] whose files directory holds them. */
class CameraSource(val context: Context)
