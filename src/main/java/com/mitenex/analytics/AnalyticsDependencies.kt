@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.mitenex.analytics

import android.content.Context
import androidx.work.WorkManager
import application.KoinApplication
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.error.KoinAppAlreadyStartedException
import platform.KoinPlatform
import org.koin.core.registry.ScopeRegistry
import analytics.UserContext

/**
 * Constructing this starts the process-wide Koin container, so only one instance may be created; a
 * second throws KoinAppAlreadyStartedException.
 */
class AnalyticsDependencies(
    /**
     * A set of configurations for the analytics client.
     */
    val appInfo: AnalyticsConfig,
    /**
     * The context used to set up the dependencies.
     */
    context: Context,
    /**
     * An WorkManager instance
     */
    workManager: WorkManager
) : KoinComponent {

    var userContext: UserContext? = null

    /** Whether the analytics client logs what it does; Koin hands it out as the Boolean named "isLoggingEnabled". */
    var isLoggingEnabled: Boolean = false

    /**
     * Resolved from the root scope on first access, after init has loaded the module.
     */
    internal val localDataSource: Lazy<AnalyticsDataStore> = lazy {
        (getKoin().scopeRegistry as ScopeRegistry).rootScope.get(AnalyticsDataStore::class, null, null)
    }

    val remoteDataSource: Lazy<AnalyticsUploadScheduler> = lazy {
        (getKoin().scopeRegistry as ScopeRegistry).rootScope.get(AnalyticsUploadScheduler::class, null, null)
    }

    init {
        val appDeclaration: KoinApplication.() -> Unit = {
            modules(
                (listOf(
                    AnalyticsModule(
                        context = context,
                        workManager = workManager,
                        analyticsDependencies = this@AnalyticsDependencies
                    ).analyticsModule
                ))
            )
        }
        // Starts the global Koin instance; only one may be started per process
        synchronized(KoinPlatform) {
            val application = KoinApplication()
            // Checked inside the lock so two concurrent constructors cannot both start Koin.
            if (KoinPlatform.koin != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            // Published before modules load and eager instances are built, so getKoin works while
            // they are created.
            KoinPlatform.koin = application.koin
            appDeclaration.invoke(application)
            application.koin.createEagerInstances()
        }
    }

    override fun getKoin(): Koin {
        // Throws IllegalStateException if no Koin application has been started.
        return KoinPlatform.koin ?: error("KoinApplication has not been started")
    }
}
