/*
 * Runs one context-bound action, picked by kind, when invoked with no arguments. It returns either
 * a value or Unit. Kinds 0 through 5 produce values: the result of B_2.i, the cache directory
 * after creating it, two fixed datastore file paths, or the result of k0.c_2.V for
 * user_preferences. Kinds 6 and above start activities and return Unit, so callers get side
 * effects, not a value, from them.
 */
package androidx.navigation.compose

import android.content.Context

class ContextAction(
    val context: Context,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind above 7, and any negative kind, falls through to the final branch, which starts
        // the companion app.
        return when (kind) {
            0 -> B_2.i(context)
            1 -> {
                val bitmapConfigs = coil.util.h_2.a
                // A null cache directory throws rather than returning null. mkdirs recreates the
                // directory if it was deleted and does no harm when it already exists.
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                cacheDir
            }
            2 -> {
                val bitmapConfigs = coil.util.h_2.a
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                cacheDir
            }
            // Only the path under filesDir is built here; neither the file nor the datastore
            // folder is created.
            3 -> java.io.File(context.filesDir, "datastore/file1.pb")
            4 -> java.io.File(context.filesDir, "datastore/file2.pb")
            5 -> k0.c_2.V(context, "user_preferences")
            6 -> {
                context.startActivity(android.content.Intent(context, com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java))
                Unit
            }
            7 -> {
                val intent = android.content.Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                // The package scheme with this app's own package name points the settings screen
                // at this app's details page.
                intent.setData(
                    android.net.Uri.fromParts(
                        "package",
                        context.getPackageName(),
                        null,
                    )
                )
                androidx.core.content.ContextCompat.startActivity(context, intent, null)
                Unit
            }
            else -> {
                try {
                    val intent = android.content.Intent()
                        .setComponent(
                            android.content.ComponentName(
                                "com.belvomex.companion",
                                "com.belvomex.companion.MainActivity",
                            )
                        )
                    context.startActivity(intent)
                } catch (other: android.content.ActivityNotFoundException) {
                    // The companion app is not installed, so open its store page instead.
                    val intent = android.content.Intent("android.intent.action.VIEW")
                    intent.setData(
                        android.net.Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.belvomex.companion"
                        )
                    )
                    intent.setPackage("com.android.vending")
                    context.startActivity(intent)
                }
                Unit
            }
        }
    }
}
