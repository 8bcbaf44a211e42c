package crash

/** The crash reporter as the app names it: Firebase Crashlytics. */
typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
