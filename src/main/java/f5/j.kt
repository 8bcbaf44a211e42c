package f5

import android.content.Context

/** The Firebase component built from the application context (shrunk library function). */
fun j(context: Context): Context = context.applicationContext ?: context
