/*
 * Builds a string key for a Uri and adds the current night-mode bits for android.resource URIs.
 */
package d2

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import h2.k_2

class c_2 : b_2<Uri> {
    override fun a(data: Uri, options: k_2): String? {
        // With the standard masks, night mode adds -32 and day mode adds -16.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Include the night mode in the key.
            "$data-${options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
