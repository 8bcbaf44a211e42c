package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Stand-in for Firebase Installations (not served; its registration service cannot be had here):
 * the installation id is a random id made once per process, handed back as a finished task.
 */
class FirebaseInstallations private constructor() {
    private val installationId: String = UUID.randomUUID().toString().replace("-", "")

    /** The installation id, as the real SDK's getId() hands it. */
    val id: Task<String> get() = Tasks.forResult(installationId)

    companion object {
        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
