package da

import com.datadog.android.core.internal.persistence.file.advanced.c_2 as ConsentCallback
import com.datadog.android.privacy.TrackingConsent

/** Stand-in for Datadog's ConsentProvider (not served) under its shrunk name: n = get, p = set, m/o = register/unregister a callback. */
interface c_2 {
    fun n(): TrackingConsent

    fun p(consent: TrackingConsent)

    fun m(callback: ConsentCallback)

    fun o(callback: ConsentCallback)
}
