package com.garbenia.scanner.features.scanner

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Launches the lightbox intent through its activity result launcher.
 */
    internal class LightboxLaunch(private val lightboxLauncher: ManagedActivityResultLauncher<Intent, *>, private val intent: Intent) {
        fun run() {
        // The result goes to the launcher's registered callback and is not returned here.
        lightboxLauncher.launch(intent)
    }
}
