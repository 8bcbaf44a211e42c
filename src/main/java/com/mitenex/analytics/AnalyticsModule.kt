/*
 * Builds the analytics client's Koin module from the context, WorkManager and dependencies passed
 * in. Each definition is a single, so Koin creates it on first lookup and hands out that one
 * instance afterwards. The data store and HttpUploader take their first argument from whatever
 * get() resolves in the container.
 */
package com.mitenex.analytics

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.AnalyticsApi
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import com.mitenex.analytics.data.remote.upload.HttpUploader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The analytics client's Koin definitions: the event store, the upload scheduler and the upload API of the environment's host. */
internal class AnalyticsModule(
    context: Context,
    workManager: WorkManager,
    analyticsDependencies: AnalyticsDependencies,
) {
    val analyticsModule: Module = module {
        single { AnalyticsUploadScheduler(workManager) }
        // The application context is cast to Application, and the store is handed Dispatchers.IO
        // as its dispatcher.
        single { AnalyticsDataStore(get(), Dispatchers.IO, context.applicationContext as Application) }
        single {
            // The base URL comes from the environment's host through BackendHost.url. Moshi with
            // KotlinJsonAdapterFactory maps the JSON bodies onto Kotlin classes by reflection.
            Retrofit.Builder()
                .baseUrl(BackendHost.url(analyticsDependencies.appInfo.environment.host))
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build()
                .create(AnalyticsApi::class.java)
        }
        single { HttpUploader(get()) }
    }
}
