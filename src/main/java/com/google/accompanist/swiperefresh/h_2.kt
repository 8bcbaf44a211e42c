package com.google.accompanist.swiperefresh

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Shrunk name of accompanist's SwipeRefreshState (accompanist-swiperefresh is not in the build; [f_2.a] draws it with
 * material3's pull-to-refresh): [c] holds whether a refresh is under way.
 */
class h_2(isRefreshing: Boolean) {
    @JvmField
    val c: MutableState<Boolean> = mutableStateOf(isRefreshing)
}
