package com.garbenia.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.garbenia.scanner.features.login.data.local.LoginSessionManager

/**
 * The activity's content: the app theme around the main screen of [viewModel], whose login state comes from
 * [loginDataSource] (both read through the activity by MainComposeLambda).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun MainScreen(viewModel: MainViewModel, loginDataSource: LoginSessionManager) {
    MainComposeLambda(LocalContext.current as MainActivity).invoke(currentComposer, 0)
}
