/*
 * Turns one integer selector into one of thirty two-argument behaviours, so a single class can
 * stand in for many lambdas. The behaviours are Koin definitions for the analytics stack,
 * composable restarts, saving navigation state into a Bundle, coroutine-context folds and
 * PersistentOrderedSet link updates. The selector is fixed at construction, and invoke routes both
 * arguments to the matching branch by casting them. Some Koin definitions depend on others through
 * the Scope: the Retrofit API needs the Moshi instance, and the uploader needs the API. A wrong
 * argument type for the chosen branch fails with a ClassCastException.
 */
package app.buttons

import actions.ActionButtonGroup
import android.os.Bundle
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.datastore.preferences.protobuf.Z_2
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.q_2
import app.navigation2.NavigatorState
import app.ui.util.CurrencyText
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.AnalyticsApi
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import com.mitenex.analytics.data.remote.UploadWorker
import com.mitenex.analytics.data.remote.upload.HttpUploader
import com.mitenex.saleshistory.ui.filters.FilterActions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.EmptyState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.info.InfoPlaceholder
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.completeSale.CompleteSaleFooter
import com.garbenia.scanner.features.sell.ui.components.PayButton
import contexts.CombinedElementContext
import contexts.ContextElement
import contexts.ElementContext
import contexts.EmptyElementContext
import converter.MoshiConverter
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.reactive.PublishKt
import nav.BackStackEntryState
import nav.HostNavigationController
import nav.NavigationController
import okhttp3.OkHttpClient
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import retrofit2.N_2
import ui.ScreenContent
import util.classname.ClassNameCache

/**
 * Two-argument function whose behaviour is picked by [i]: Koin definitions for analytics,
 * composable restarts, navigation state saving and coroutine context folds.
 */
class DefinitionDispatcher(val i: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only the second becomes the selector.
     */
    constructor(unused: Int, i: Int) : this(i)

    /**
     * Any selector outside 0 to 28 falls to the last branch. Each branch casts its arguments
     * blindly, so callers must pass the types that branch expects.
     */
    override fun invoke(value: Any?, value2: Any?): Any? = when (i) {
        0 -> {
            // Composable branches like this one use only the Composer, ignore value2 and return
            // Unit so the result fits the Any? return type.
            ScreenContent(value as Composer, b_2.x(1))
            Unit
        }

        1 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        2 -> provideAnalyticsApi(value as Scope)

        3 -> {
            val scope = value as Scope
            val context = try {
                // Any failure to resolve Context, whatever its cause, is rethrown as
                // MissingAndroidContextException with the setup hint, and the original exception
                // is dropped.
                scope.a(null, Context::class, null) as Context
            } catch (e: Exception) {
                throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
            }
            q_2.b(context)
        }

        4 -> createUploadWorker(value as Scope, value2 as DefinitionParameters)

        5 -> Dispatchers.IO

        6 -> provideAnalyticsDataStore(value as Scope)

        7 -> AnalyticsUploadScheduler((value as Scope).a(null, WorkManager::class, null) as WorkManager)

        8 -> HttpUploader((value as Scope).a(null, AnalyticsApi::class, null) as AnalyticsApi)

        9 -> saveNavigationState(value2 as HostNavigationController)

        10 -> {
            FilterActions(value as Composer, b_2.x(1))
            Unit
        }

        // Only the second argument is read; this yields the line item's id as a key.
        11 -> (value2 as LocalCountLineItem).id

        12 -> {
            EmptyState(value as Composer, b_2.x(1))
            Unit
        }

        13 -> {
            InfoPlaceholder(value as Composer, b_2.x(1))
            Unit
        }

        // Two sales count as equal when their ids match, even if their other fields differ.
        14 -> (value as Sale).id == (value2 as Sale).id

        15 -> {
            CompleteSaleFooter(value as Composer, b_2.x(1))
            Unit
        }

        16 -> {
            PayButton(value as Composer, b_2.x(1))
            Unit
        }

        17 -> CombinedContext.a(value as String, value2 as CoroutineContext.Element)

        18 -> CoroutineContext.DefaultImpls.a(value as CoroutineContext, value2 as CoroutineContext.Element)

        19 -> CoroutineContextKt.c(value as Boolean, value2 as CoroutineContext.Element)

        20 -> CoroutineContextKt.b(value as CoroutineContext, value2 as CoroutineContext.Element)

        21 -> ConcurrentWeakMap.a(value, value2)

        22 -> ConcurrentWeakMap.b(value, value2)

        23 -> SafeCollector.a(value as Int, value2 as CoroutineContext.Element)

        24 -> PublishKt.b(value as Throwable, value2 as CoroutineContext)

        25 -> {
            val acc = value as ElementContext
            val element = value2 as ContextElement
            val rest = acc.minusKey(element.key)
            // Fold step that keeps each key once and moves the newest element to the end. For
            // example, with acc = {A, B} and element B2 under B's key, rest is {A} and the result
            // is Combined({A}, B2). With acc = {B}, rest is empty, so B2 is returned on its own.
            if (rest !== EmptyElementContext.INSTANCE) CombinedElementContext(rest, element) else element
        }

        26 -> PersistentOrderedSet.c(value as Links, value2 as Links)

        27 -> PersistentOrderedSet.b(value as Links, value2 as Links)

        28 -> PersistentOrderedSetBuilder.b(value as Links, value2 as Links)

        else -> PersistentOrderedSetBuilder.a(value as Links, value2 as Links)
    }

    /**
     * Builds a Retrofit AnalyticsApi against a fixed base URL, using the Moshi instance from the
     * scope for JSON conversion. The base URL, the converter and the client must all be set before
     * builder.b() builds the instance.
     */
    private fun provideAnalyticsApi(scope: Scope): AnalyticsApi {
        val builder = N_2()
        builder.a("https://track.api.retail.example")
        val moshi = scope.a(null, Moshi::class, null) as Moshi
        val converter = MoshiConverter(moshi)
        builder.c.add(converter)
        // Each call creates a new OkHttpClient rather than resolving a shared one from the scope.
        builder.a = OkHttpClient()
        return builder.b().b(AnalyticsApi::class.java) as AnalyticsApi
    }

    private fun createUploadWorker(scope: Scope, parameters: DefinitionParameters): UploadWorker {
        val clazz = WorkerParameters::class
        val values = parameters.values
        // Parameter #0 must be present. An empty list throws NoParameterFoundException, and a
        // non-WorkerParameters value there throws ClassCastException at the cast below.
        if (values.size <= 0) {
            throw NoParameterFoundException(
                "Can't get injected parameter #0 from " + parameters +
                    " for type '" + ClassNameCache.fullName(clazz) + "'"
            )
        }
        val workerParameters = values[0] as WorkerParameters
        return UploadWorker(org.koin.android.ext.koin.a_2.a(scope), workerParameters)
    }

    private fun provideAnalyticsDataStore(scope: Scope): AnalyticsDataStore {
        // Builds its own scheduler from the scope's WorkManager instead of asking the scope for an
        // AnalyticsUploadScheduler, so this is a separate instance from the one case 7 returns.
        val scheduler = AnalyticsUploadScheduler(scope.a(null, WorkManager::class, null) as WorkManager)
        val application = org.koin.android.ext.koin.a_2.a(scope)
        val ioQualifier = StringQualifier("IODispatcher")
        // The dispatcher must be registered under the "IODispatcher" qualifier; it is not taken
        // from case 5 directly.
        val dispatcher = scope.a(null, CoroutineDispatcher::class, ioQualifier) as CoroutineDispatcher
        return AnalyticsDataStore(scheduler, dispatcher, application)
    }

    /**
     * Returns null when there is nothing to save. Each section creates the Bundle only the first
     * time it has data, so an empty back queue, map and state set with no handled deep link
     * produce null.
     */
    private fun saveNavigationState(controller: NavigationController): Bundle? {
        val navState: NavigatorState = controller.impl
        val navigatorNames = ArrayList<String>()
        val navigatorStates = newBundle()
        for (entry in navState.navigatorProvider.navigators.toMap().entries) {
            // Navigators contribute no saved state here, so navigatorNames stays empty.
        }

        var state: Bundle? = null
        // This block is skipped while navigatorNames is empty, so navigatorStates is never stored.
        if (!navigatorNames.isEmpty()) {
            state = newBundle()
            ActionButtonGroup.putStringList(navigatorStates, "android-support-nav:controller:navigatorState:names", navigatorNames)
            ActionButtonGroup.putBundle(state, "android-support-nav:controller:navigatorState", navigatorStates)
        }

        val backQueue = navState.backQueue
        if (!backQueue.isEmpty()) {
            if (state == null) {
                state = newBundle()
            }
            val entries = ArrayList<Bundle>()
            for (entry in backQueue) {
                // Entries are stored in back-queue order, one Bundle per entry.
                entries.add(BackStackEntryState(entry).toBundle())
            }
            state.putParcelableArrayList("android-support-nav:controller:backStack", entries)
        }

        val backStackMap = navState.backStackMap
        if (!backStackMap.isEmpty()) {
            if (state == null) {
                state = newBundle()
            }
            // destIds and ids are parallel lists filled at the same index in map iteration order.
            // For example, {5 to "a", 7 to null} gives destIds [5, 7] and ids ["a", ""]; a null id
            // becomes the empty string so the list stays aligned.
            val destIds = IntArray(backStackMap.size)
            val ids = ArrayList<String>()
            var index = 0
            for ((destId, id) in backStackMap) {
                destIds[index] = destId
                ids.add(id ?: "")
                index++
            }
            state.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
            ActionButtonGroup.putStringList(state, "android-support-nav:controller:backStackIds", ids)
        }

        val backStackStates = navState.backStackStates
        if (!backStackStates.isEmpty()) {
            if (state == null) {
                state = newBundle()
            }
            val ids = ArrayList<String>()
            for ((id, entryStates) in backStackStates) {
                ids.add(id)
                val saved = ArrayList<Bundle>()
                for (entryState in entryStates) {
                    saved.add(entryState.toBundle())
                }
                // Each saved stack is stored under the base key plus its id. The id list written
                // afterwards lets a reader find these keys again.
                state.putParcelableArrayList("android-support-nav:controller:backStackStates:" + id, saved)
            }
            ActionButtonGroup.putStringList(state, "android-support-nav:controller:backStackStates", ids)
        }

        // The flag is written only when true, so a missing key means the deep link was not
        // handled.
        if (controller.deepLinkHandled) {
            if (state == null) {
                state = newBundle()
            }
            state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
        }
        return state
    }

    private fun newBundle(): Bundle {
        val initial = emptyMap<String, Any?>()
        // Because initial is always empty here, pairs is an empty array and the Bundle starts with
        // no entries.
        val pairs: Array<Pair<String, Any?>> = if (initial.isEmpty()) {
            emptyArray()
        } else {
            val list = ArrayList<Pair<String, Any?>>(initial.size)
            for (entry in initial.entries) {
                Z_2.A(entry, entry.key, list)
            }
            list.toTypedArray()
        }
        return CurrencyText.bundleOf(*pairs)
    }
}
