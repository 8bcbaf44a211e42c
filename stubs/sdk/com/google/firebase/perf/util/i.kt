package com.google.firebase.perf.util

/** Shrunk name of Firebase Performance's Timer (stand-in, see Timer.kt). */
typealias i = Timer
