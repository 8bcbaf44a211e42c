package appmodules

import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.AnalyticsApi
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import com.mitenex.analytics.data.remote.UploadWorker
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
 * it builds from its WorkManager and its AnalyticsDependencies. Their definitions are the ones DefinitionDispatcher
 * holds (its kinds 1 to 8): Moshi, the upload API and uploader, the IO dispatcher, the event store and scheduler, and
 * the upload worker. The Context comes from the start's androidContext.
 */
object AppModules {
    /** The Moshi instance the upload API converts with (Kotlin classes through reflection). */
    val firstModule: Module = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    }

    /** The upload API on the analytics host (the stub backend's when its property is set), and the uploader over it. */
    val secondModule: Module = module {
        single {
            Retrofit.Builder()
                .baseUrl(BackendHost.url("https://track.api.retail.example"))
                .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
                .client(OkHttpClient())
                .build()
                .create(AnalyticsApi::class.java)
        }
        single { HttpUploader(get()) }
    }

    /** The dispatcher the event store writes on, under the name the store asks for. */
    val thirdModule: Module = module {
        single<CoroutineDispatcher>(named("IODispatcher")) { Dispatchers.IO }
    }

    /** The upload scheduler over the start's WorkManager, and the event store. */
    val fourthModule: Module = module {
        single { AnalyticsUploadScheduler(get()) }
        single { AnalyticsDataStore(AnalyticsUploadScheduler(get()), get(named("IODispatcher")), androidApplication()) }
    }

    /** The upload worker, built for the worker parameters it is asked with. */
    val fifthModule: Module = module {
        factory { params -> UploadWorker(androidApplication(), params.get()) }
    }
}
