/*
 * Configures Zebra's DataWedge to report scans to this app as broadcasts. Constructing it has a
 * side effect: init builds a SET_CONFIG bundle and broadcasts it to DataWedge. The bundle sets up
 * a profile bound to this package and all its activities, with the intent output plugin sending
 * the scan action. The receiver it owns passes scans on through barcodeHandler, which the manager
 * sets. The private helpers compute the SHA-1 digests of the app's signing certificates that the
 * profile names.
 */
package com.garbenia.scanner.core.hardware.scanner

import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import java.security.MessageDigest
import sync.FeaturesSyncer

class ZebraDataWedgeConfigurator(
    val context: Context,
    val analytics: AnalyticsLogger,
) {
    var barcodeHandler: FeaturesSyncer? = null
        /**
         * Only code in this module can set it, and the receiver skips emitting while it is null.
         */
        internal set

    init {
        val profileName = "SCANDROID_ZEBRA_PROFILE"

        val profileConfig = Bundle().apply {
            putString("PROFILE_NAME", profileName)
            putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")
            putString("PROFILE_ENABLED", "true")
            putParcelableArray(
                "APP_LIST",
                arrayOf(
                    Bundle().apply {
                        putString("PACKAGE_NAME", context.packageName)
                        // The * wildcard binds the profile to every activity of the package.
                        putStringArray("ACTIVITY_LIST", arrayOf("*"))
                    }
                )
            )
        }
        profileConfig.putBundle(
            "PLUGIN_CONFIG",
            Bundle().apply {
                putString("PLUGIN_NAME", "INTENT")
                putBundle("PARAM_LIST", Bundle().apply {
                    putString("intent_output_enabled", "true")
                    // This must match the action that HardwareScannerManager filters on and the
                    // receiver checks, or scans never arrive.
                    putString("intent_action", "com.garbenia.scanner.SCAN_PAYLOAD")
                    putString("intent_delivery", "2")
                    putParcelableArrayList(
                        "intent_component_info",
                        arrayListOf(Bundle().apply {
                            putString("PACKAGE_NAME", context.packageName)
                            putString(
                                "SIGNATURE",
                                context.packageManager.getPackageSignatures(context.packageName)?.firstOrNull()
                                    ?: ""
                            )
                        })
                    )
                })
            }
        )

        val setConfigIntent = Intent().apply {
            action = "com.symbol.datawedge.api.ACTION"
            putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig)
        }
        context.sendBroadcast(setConfigIntent)
    }

    /**
     * It is initialised after init has run, since property initialisers and init blocks execute in
     * declaration order.
     */
    val scanPayloadReceiver: ScanPayloadReceiver = ScanPayloadReceiver(this)

    /** The registered scan receiver, as MainActivity unregisters it. */
    val receiver: ScanPayloadReceiver get() = scanPayloadReceiver

    companion object {
        /**
         * These are compared exactly with Build.MANUFACTURER, so a value with other spelling or
         * case is not treated as Zebra.
         */
        val zebraManufacturers = listOf("Zebra Technologies", "Zebra")
    }
}

// Uppercase SHA-1 hex digests of the package's signing certificates, or null if none are available.
private fun PackageManager.getPackageSignatures(packageName: String): List<String>? {
    // API 28 and above read certificates through signingInfo, and older versions use the
    // deprecated signatures field. Either path may yield null, which the function returns as is.
    val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }
    return signers?.map { signature ->
        val digest = MessageDigest.getInstance("SHA1")
        // A fresh digest for each signature makes each entry the SHA-1 of one certificate's bytes
        // alone.
        digest.update(signature.toByteArray())
        digest.digest().toUpperHexString()
    }
}

private fun ByteArray.toUpperHexString(): String {
    val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
    // Each byte becomes two characters with leading zeros kept, so a 20-byte SHA-1 digest gives 40
    // characters.
    val chars = CharArray(size * 2)
    for (index in indices) {
        val value = this[index].toInt()
        // toInt sign-extends, so the high nibble needs the 0xff mask first. For example, byte 0xAB
        // is -85; -85 and 0xff is 171, and ushr 4 gives 10, which is 'A'. For the low nibble, -85
        // and 0xf gives 11, which is 'B'.
        chars[index * 2] = hexDigits[(value and 0xff) ushr 4]
        chars[index * 2 + 1] = hexDigits[value and 0xf]
    }
    return String(chars)
}
