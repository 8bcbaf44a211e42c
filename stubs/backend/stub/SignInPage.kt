package stub

// Stand-in for the store's sign-in page in a browser (OAuth authorization): a browser app registered in
// Robolectric's package manager, so that AppAuth finds one, and the page itself: the stub backend's
// /oauth2/auth signs the store's user in and redirects back with a one-time code.

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object SignInPage {
    private const val PACKAGE = "stub.signin"

    /** Installs the browser; AppAuth looks for one when its authorization service is made (at the application's start). */
    fun install(context: Context) {
        val packages = shadowOf(context.packageManager)
        val browser = ComponentName(PACKAGE, "$PACKAGE.Browser")
        packages.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * If [activity] started an authorization, opens its page (the redirect is not followed, as a browser hands the
     * app's scheme back to the app), gives the redirect to AppAuth's activity, and returns that activity's result to
     * [activity]. True when there was one.
     */
    fun answer(activity: Activity): Boolean {
        val asked = shadowOf(activity)
        val started = asked.peekNextStartedActivityForResult() ?: return false
        if (started.intent.component?.className != AuthorizationManagementActivity::class.java.name) return false
        asked.nextStartedActivityForResult
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent)
            .apply { get().setTheme(net.openid.appauth.R.style.Theme_AppCompat_Translucent_NoTitleBar) }.setup()
        val page = shadowOf(management.get()).nextStartedActivity
        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")?.let(Uri::parse)
            ?: return true.also { asked.receiveResult(started.intent, Activity.RESULT_CANCELED, null) }
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(activity, redirect)).resume()
        val done = shadowOf(management.get())
        asked.receiveResult(started.intent, done.resultCode, done.resultIntent)
        return true
    }
}
