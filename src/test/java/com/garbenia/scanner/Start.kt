package com.garbenia.scanner

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import java.io.File
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import session.AuthSession
import stub.SignInPage
import stub.StubBackend

/**
 * The start: runs the program under Robolectric against the stub backend and prints what the screen shows.
 *
 *   mvn -B -o test -Dtest=Start -Dactions='type:Store name=shop;tap:Log in'
 *
 * It starts the stub backend (stubs/backend) with the sample store stubs/backend/store.json (or the file named by
 * -Dstore=…), then ScannerApplication (from the manifest) and MainActivity
 * (or the activity named by -Dactivity=…), and prints the texts of the screen after the start and after each
 * action, to the test output and to target/start.txt. Actions, separated by ';':
 *   tap:TEXT          click the element whose text or description is (or contains) TEXT
 *   tap:⋮             click the last button that shows no text (an icon button without a description, as a ⋮ menu)
 *   type:LABEL=VALUE  type VALUE into the text field labelled LABEL (type:=VALUE: the first field)
 *   scan:CODE         a barcode from the hardware scanner, through the path a Bluetooth scan takes
 *   camera:CODE       the camera scan that the screen started answers with CODE
 *   pick:FILE         the picker that the screen started (an image from the gallery) answers with FILE
 *   window:A>B        the window that the screen started (the product window) opens, A then B are tapped there, and
 *                     its result is handed back (Robolectric starts no second activity by itself)
 *   back              the system back button
 *   wait:SECONDS      let the program run (background work, network) for that long
 * The application is created only after the backend has started (lazy application), so its hosts point there.
 * A sign-in that an action starts goes through the sign-in page's stand-in (stubs/backend/stub/SignInPage.kt).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Start {

    private val out = StringBuilder()
    /**
     * The start's device is online (as a user's is): work that waits for a network (the sync, uploads) runs; its
     * battery is not low (the errored-sale upload waits for that too); and its user has let the app use the location
     * (card payments need it).
     */
    private var startsOnline = false

    @Test
    fun start() {
        StubBackend.start()
        // The sample store (-Dstore=FILE, else the shipped one): its collections' records, as StubBackend.store keeps them.
        Json.parseToJsonElement(File(System.getProperty("store") ?: "stubs/backend/store.json").readText()).jsonObject
            .forEach { (collection, records) -> records.jsonArray.forEach { StubBackend.store.add(collection, it.jsonObject) } }
        startsOnline = true
        run(
            System.getProperty("activity") ?: "com.garbenia.scanner.MainActivity",
            (System.getProperty("actions") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() },
        )
        File("target").mkdirs()
        File("target/start.txt").writeText(out.toString())
    }

    /** Starts [activityClass] (the backend already started), performs [actions], and returns what the screen showed. */
    fun run(activityClass: String = "com.garbenia.scanner.MainActivity", actions: List<String> = emptyList()): String {
        val from = out.length
        val screen = open(activityClass)
        screen.print("start")
        for (action in actions) {
            screen.perform(action)
            screen.print(action)
        }
        return out.substring(from)
    }

    private fun open(activityClass: String): Screen {
        StubBackend.startTls()
        SignInPage.install((RuntimeEnvironment.getActivityThread() as android.app.ActivityThread).systemContext)
        RuntimeEnvironment.getApplication()
        if (startsOnline) online().also { batteryNotLow(); shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(activityClass) as Class<Activity>
        val controller = Robolectric.buildActivity(type).setup()
        return Screen(controller).also { it.settle(2.0) }
    }

    /** One running activity: its Compose roots (the window and any dialog) read through their semantics. */
    inner class Screen(private val controller: ActivityController<out Activity>) {
        val activity: Activity get() = controller.get()

        fun perform(action: String) {
            val verb = action.substringBefore(':')
            val argument = action.substringAfter(':', "")
            when (verb) {
                "tap" -> {
                    val node = find(argument) { it.config.getOrNull(SemanticsActions.OnClick) != null }
                        ?: nodes().lastOrNull { argument == "⋮" && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                            (words(it) + textsBelow(it)).isEmpty() }
                        ?: error("nothing to tap shows \"$argument\"")
                    node.config[SemanticsActions.OnClick].action!!.invoke()
                }
                "type" -> {
                    val label = argument.substringBefore('=')
                    val value = argument.substringAfter('=')
                    val node = find(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
                        ?: error("no text field \"$label\"")
                    node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
                }
                "scan" -> scan(argument)
                "camera" -> shadowOf(activity).nextStartedActivityForResult.let {
                    shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().putExtra("BARCODE_DISPLAY_RESULT", argument))
                }
                "pick" -> shadowOf(activity).nextStartedActivityForResult.let {
                    shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(argument))))
                }
                "window" -> {
                    val opened = shadowOf(activity).nextStartedActivityForResult ?: error("no window opened")
                    @Suppress("UNCHECKED_CAST")
                    val window = Robolectric.buildActivity(Class.forName(opened.intent.component!!.className) as Class<Activity>, opened.intent).setup()
                    Screen(window).apply { settle(3.0); print("window"); argument.split('>').forEach { perform("tap:$it") } }
                    val result = shadowOf(window.get())
                    window.pause().stop().destroy()
                    shadowOf(activity).receiveResult(opened.intent, result.resultCode, result.resultIntent)
                }
                "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> settle(argument.toDoubleOrNull() ?: 1.0)
                else -> error("unknown action \"$action\"")
            }
            SignInPage.answer(activity)
            settle(1.0)
        }

        /**
         * A hardware scan: the main view model's scanner manager takes the barcode through its socket manager,
         * as MainActivity.onData does with a Capture data event.
         */
        private fun scan(code: String) {
            val model = ViewModelProvider(activity as ViewModelStoreOwner)[
                @Suppress("UNCHECKED_CAST") (Class.forName("com.garbenia.scanner.MainViewModel") as Class<ViewModel>)]
            val manager = model.javaClass.getMethod("getHardwareScannerManager").invoke(model)
            val socket = manager.javaClass.getMethod("getSocketManager").invoke(manager)
            socket.javaClass.getMethod("onDataReceived", String::class.java, String::class.java)
                .invoke(socket, code, "start")
        }

        /** Runs the main looper with its clock for [seconds], while background threads (network, work) go on. */
        fun settle(seconds: Double) {
            // Vsync only as the clock advances: unpaused, each frame request moves the clock on and runs the next frame
            // at once, so an endless frame loop (a popup's position check, a bottom sheet's) never lets the looper idle.
            ShadowChoreographer.setPaused(true)
            val end = System.nanoTime() + (seconds * 1e9).toLong()
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                // Robolectric draws no frames: a layout that Compose asks for by invalidating (a lazy list's new items) runs here.
                roots().forEach { if ((it as? ViewRootForTest)?.hasPendingMeasureOrLayout == true) it.measureAndLayoutForTest() }
                Thread.sleep(10)
            } while (System.nanoTime() < end)
        }

        fun roots(): List<RootForTest> {
            val views = mutableListOf<View>()
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            views.addAll(synchronized(instance) { ArrayList(field.get(instance) as List<View>) })
            if (views.isEmpty()) views.add(activity.window.decorView)
            val found = mutableListOf<RootForTest>()
            fun walk(view: View) {
                if (view is RootForTest) found.add(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            views.forEach { walk(it) }
            return found
        }

        private fun nodes(): List<SemanticsNode> {
            val all = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) {
                all.add(node)
                node.children.forEach { walk(it) }
            }
            roots().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
            return all
        }

        private fun words(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

        /** The last matching node that shows [text] exactly, else the last that contains it (dialogs come last). */
        private fun find(text: String, accepts: (SemanticsNode) -> Boolean): SemanticsNode? {
            val candidates = nodes().filter(accepts)
            if (text.isEmpty()) return candidates.firstOrNull()
            return candidates.lastOrNull { node -> words(node).any { it == text } || textsBelow(node).any { it == text } }
                ?: candidates.lastOrNull { node -> (words(node) + textsBelow(node)).any { it.contains(text, ignoreCase = true) } }
        }

        private fun textsBelow(node: SemanticsNode): List<String> =
            node.children.flatMap { words(it) + textsBelow(it) }

        fun print(title: String) {
            val lines = StringBuilder("== $title (${activity.javaClass.simpleName})\n")
            fun walk(node: SemanticsNode, depth: Int) {
                val shown = words(node)
                val marks = listOfNotNull(
                    "tap".takeIf { node.config.getOrNull(SemanticsActions.OnClick) != null },
                    "field".takeIf { node.config.getOrNull(SemanticsActions.SetText) != null },
                )
                var next = depth
                if (shown.isNotEmpty() || "field" in marks) {
                    lines.append("  ".repeat(depth)).append(shown.joinToString(" | "))
                    if (marks.isNotEmpty()) lines.append("  [").append(marks.joinToString(",")).append("]")
                    lines.append('\n')
                    next = depth + 1
                }
                node.children.forEach { walk(it, next) }
            }
            roots().forEach { walk(it.semanticsOwner.rootSemanticsNode, 1) }
            println(lines)
            out.append(lines)
        }
    }

    companion object {
        /** What the application's component provides under [name]. */
        @Suppress("UNCHECKED_CAST")
        fun <T> provided(name: String): T {
            val app = RuntimeEnvironment.getApplication()
            val component = app.javaClass.getMethod("generatedComponent").invoke(app)
            return (component.javaClass.getField(name).get(component) as Provider<*>).get() as T
        }

        /**
         * Signed in, as after a log in: the session kept and read back from storage, and the backend's user Ana, with
         * [permissions], fetched as the program does once signed in.
         */
        fun signIn(vararg permissions: String) = runBlocking {
            StubBackend.store.add("user", Json.parseToJsonElement("""{"id":"u-1","username":"ana",
                "display_name":"Ana","email":"ana@shop.example","account_type":"admin","restricted_outlet_ids":[],
                "permissions":${permissions.joinToString(",", "[", "]") { "\"$it\"" }},"roles":[]}""").jsonObject)
            val sessions = provided<LoginSessionManager>("loginSessionManager")
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token")))))
            sessions.loginFromStorage(true)
            provided<AccountRepository>("accountRepository").updateLocalUser()
        }

        /** Puts a record, given as JSON text, into the stub backend's [collection]. */
        fun record(collection: String, text: String) = StubBackend.store.add(collection, Json.parseToJsonElement(text).jsonObject)

        /** The device's battery is not low (80 %, as the sticky battery broadcast tells): work that waits for that runs. */
        fun batteryNotLow() {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        }

        /** The device is online (Wi-Fi with internet): work that waits for a connected network runs. */
        fun online() {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            shadowOf(connectivity).networkCallbacks.forEach {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, capabilities)
            }
        }
    }
}
