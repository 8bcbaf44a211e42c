package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope

/** Shrunk name of koin-android's KoinExt/ModuleExt functions: a = Scope.androidApplication(), b = KoinApplication.androidContext(context). */
object a_2 {
    @JvmStatic
    fun a(scope: Scope): Application = scope.androidApplication()

    @JvmStatic
    fun b(application: KoinApplication, context: Context?): KoinApplication = application.androidContext(context!!)
}
