/*
 * Builds the production AnalyticsConfig from the Firebase installation ID, and blocks the calling
 * thread with runBlocking until the ID task completes.
 */
package com.garbenia.scanner.core.di

import com.google.firebase.installations.FirebaseInstallations
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.Environment
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

abstract class AnalyticsFactory : Factory<AnalyticsConfig> {

    companion object {
        @JvmStatic
        fun provideAnalytics(): AnalyticsConfig {
            // A null ID fails at !!, and a failed ID task throws from await, so this never returns
            // a config without an ID.
            return Preconditions.checkNotNullFromProvides(
                AnalyticsConfig(
                    Environment.PRODUCTION,
                    runBlocking { FirebaseInstallations.getInstance().id.await() }!!
                )
            )
        }
    }
}
