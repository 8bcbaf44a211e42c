package compat

import android.content.Context

/** androidx.core's API 29 helper for the app-op package name (Context.getOpPackageName). */
object OpPackageHelper {
    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}
