package appmodules

import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.AnalyticsApi
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import com.mitenex.analytics.data.remote.upload.HttpUploader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The analytics client's five fixed Koin modules, which the Koin start (DispatchLambda kind 1) loads ahead of the two
 * it builds from its WorkManager and its AnalyticsDependencies (the logging switch). They declare what MultiLambda's
 * module kinds 7 to 11 declare, with the definitions DefinitionDispatcher holds (its kinds 1, 2, 5 to 8), all singletons
 * of the root scope; the Context comes from the start's androidContext.
 */
object AppModules {
    /** Moshi (Kotlin classes through reflection) and the upload API on the analytics host (the stub backend's when its property is set). */
    val firstModule: Module = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single {
            Retrofit.Builder()
                .baseUrl(BackendHost.url("https://track.api.retail.example"))
                .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
                .client(OkHttpClient())
                .build()
                .create(AnalyticsApi::class.java)
        }
    }

    /** The uploader over the upload API. */
    val secondModule: Module = module {
        single { HttpUploader(get()) }
    }

    /** The event store: its own scheduler over the start's WorkManager, the IO dispatcher, the application. */
    val thirdModule: Module = module {
        single { AnalyticsDataStore(AnalyticsUploadScheduler(get()), get(named("IODispatcher")), androidApplication()) }
    }

    /** The dispatcher the event store writes on, under the name the store asks for. */
    val fourthModule: Module = module {
        single<CoroutineDispatcher>(named("IODispatcher")) { Dispatchers.IO }
    }

    /** The upload scheduler over the start's WorkManager. */
    val fifthModule: Module = module {
        single { AnalyticsUploadScheduler(get()) }
    }
}
