/*
 * Holds the current tracking consent and runs the registered callbacks when it changes.
 * setConsent, addCallback, removeCallback and clear are synchronized on the provider, so the
 * callback list cannot change while a consent change walks it. Reads of consent go through a
 * volatile field and take no lock. On a real change, each callback's b is called with the old and
 * the new consent. Both results go, with the callback and both consents, into an a_2 that is
 * passed to a_2.j with it.d, it.e and the name "Data migration".
 */
package app.consent

import com.datadog.android.core.internal.persistence.file.advanced.a_2
import com.datadog.android.core.internal.persistence.file.advanced.c_2
import com.datadog.android.privacy.TrackingConsent

import java.util.LinkedList

class DefaultTrackingConsentProvider(consent: TrackingConsent) : TrackingConsentProvider {

    private val callbacks = LinkedList<c_2>()

    /**
     * This is volatile so the consent getter sees the latest value without taking the lock.
     */
    @Volatile
    private var currentConsent: TrackingConsent = consent

    /**
     * Returns the current consent.
     * The initial value is passed to the constructor and can be set or updated any time via the
     * `setConsent` method.
     */
    override val consent: TrackingConsent
        get() = currentConsent

    // region TrackingConsentProvider

    @Synchronized
    override fun setConsent(newConsent: TrackingConsent) {
        // Setting the same consent again does nothing, and no callbacks run.
        if (currentConsent != newConsent) {
            val previousConsent = currentConsent
            currentConsent = newConsent
            callbacks.forEach {
                val previousFileDir = it.b(previousConsent)
                val newFileDir = it.b(newConsent)
                com.datadog.android.core.internal.utils.a_2.j(
                    it.d,
                    "Data migration",
                    it.e,
                    a_2(it, previousConsent, previousFileDir, newConsent, newFileDir)
                )
            }
        }
    }

    @Synchronized
    override fun addCallback(callback: c_2) {
        // Duplicate adds are kept, so that callback runs once per copy on each change;
        // removeCallback drops only the first copy.
        callbacks.add(callback)
    }

    @Synchronized
    override fun removeCallback(callback: c_2) {
        callbacks.remove(callback)
    }

    @Synchronized
    override fun clear() {
        callbacks.clear()
    }

    // endregion
}
