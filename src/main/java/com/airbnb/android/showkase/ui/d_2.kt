/*
 * Back callback that forwards each handled back press to onBackPressed, which must be assigned
 * before any back press is dispatched.
 */
package com.airbnb.android.showkase.ui

import androidx.activity.OnBackPressedCallback

class d_2(
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    lateinit var onBackPressed: () -> Unit

    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
