package com.garbenia.scanner

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import com.stripe.stripeterminal.Terminal
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's application for every test, all in one process, where a device creates it once
 * per process. What the application sets up once per process is let go before each test's application is created,
 * as a new process would have none of it:
 * - the analytics container (AnalyticsDependencies starts the process-wide Koin and refuses a second start);
 * - WorkManager's instance (the application, a Configuration.Provider, sets it up on first use with its own graph's
 *   SyncWorkerFactory; an instance left by an earlier test would build the workers from that test's graph);
 * - the files opened through `by dataStore(...)`, which their delegates hold once per process (an earlier test's file
 *   sits in that test's data folder, which is gone);
 * - the work of earlier tests' compositions on Compose's AndroidUiDispatcher.Main, made once per process (their
 *   activities are never destroyed: their frames would run on in every later test), and the dispatch it had scheduled
 *   on an earlier test's main looper queue, which Robolectric dropped: else, waiting for it, the dispatcher never runs
 *   its queue again. The snapshot manager's pending resumption stays: the next dispatch schedules it anew.
 * - CameraX's process-wide provider, whose start an earlier test left waiting on a looper queue that Robolectric
 *   dropped: its futures fail once collected ("The completer object was garbage collected"), in whichever test runs
 *   then, and a later test asking for the provider would get the same future. They are collected here, before this
 *   test's looper is reset (so their failures, posted to it, go with it), and the provider starts anew.
 * - the compositions of earlier tests' activities (never destroyed), whose recomposers are cancelled: their effects
 *   (a banner's dismiss timer, flow collections) would resume on AndroidUiDispatcher.Main at any time, also between the
 *   reset below and Robolectric's reset of the main looper, which drops the dispatch and leaves the dispatcher waiting.
 * - the payment terminal, which the application initialises once per process with its own connection-token provider
 *   (an earlier test's provider would fetch this test's tokens through that test's graph).
 * Loaded by Robolectric for each test through META-INF/services.
 */
class ProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ua.a_2.koin = null
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        for (facade in listOf("com.mitenex.analytics.data.local.EventDataStoresKt", "featuresstore.FeaturesDataStoreKt",
            "com.garbenia.scanner.features.receive.data.LocalCountDataStoreKtKt")) {
            for (field in Class.forName(facade).declaredFields.filter { it.name.endsWith("\$delegate") }) {
                val delegate = field.apply { isAccessible = true }.get(null)
                delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
            }
        }
        for (info in Recomposer.runningRecomposers.value) {
            (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        }
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        if (main.isInitialized()) {
            val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            (field("toRunTrampolined").get(dispatcher) as MutableList<*>)
                .removeAll { "GlobalSnapshotManager" !in it.toString() }
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(flag).set(dispatcher, false)
        }
        val cameras = ProcessCameraProvider::class.java.getDeclaredField("sAppInstance").apply { isAccessible = true }
            .get(null).let { it.javaClass.getDeclaredField("lifecycleCameraProvider").apply { isAccessible = true }.get(it) }
        for (name in listOf("cameraXInitializeFuture", "cameraX", "context")) {
            cameras.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(cameras, null)
        }
        Terminal::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        System.gc()
        System.runFinalization()
    }
}
