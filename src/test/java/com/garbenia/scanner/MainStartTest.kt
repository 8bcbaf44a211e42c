package com.garbenia.scanner

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * The start signed in. ScannerApplication and MainActivity come up against the stub backend through the
 * program's own graph; the bottom bar leads to the inventory tabs, and the sync on start asked the backend for
 * its versions and features.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainStartTest {

    @Test
    fun signedInStartShowsTheInventoryTabsAndSyncsWithTheBackend() {
        StubBackend.start().reset()
        Start.signIn()

        val shown = Start().run(actions = listOf("tap:Inventory", "wait:3"))

        val afterTap = shown.substringAfter("== tap:Inventory")
        for (tab in listOf("Count", "Receive", "List", "Pack")) {
            assertTrue("tab $tab in:\n$shown", afterTap.lines().any { it.trim().startsWith(tab) })
        }
        // The features sync waits for a connected network (its work constraint): the network comes up.
        Start.online()
        fun paths() = synchronized(StubBackend.calls) { StubBackend.calls.map { it.path } }
        val end = System.currentTimeMillis() + 15_000
        while ("/api/2.0/features" !in paths() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val paths = paths()
        assertTrue("versions asked: $paths", "/api/2.0/versions" in paths)
        assertTrue("features asked: $paths", "/api/2.0/features" in paths)
    }
}
