package com.google.firebase.crashlytics

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Stand-in for Firebase Crashlytics (not served; its report service cannot be had here): reported
 * exceptions go to the log, custom keys are kept in memory. The app reaches the core the way it
 * does in the real SDK: core.workers.common runs tasks, core.controller keeps the keys.
 */
class FirebaseCrashlytics private constructor() {
    class Workers {
        @JvmField
        val common: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "crashlytics-common").apply { isDaemon = true } }
    }

    class Controller {
        private val keys = java.util.concurrent.ConcurrentHashMap<String, String>()

        fun setCustomKey(key: String, value: String?) {
            if (value == null) keys.remove(key) else keys[key] = value
        }
    }

    class Core {
        @JvmField
        val workers = Workers()

        @JvmField
        val controller = Controller()
    }

    @JvmField
    val core = Core()

    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal", throwable)
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
