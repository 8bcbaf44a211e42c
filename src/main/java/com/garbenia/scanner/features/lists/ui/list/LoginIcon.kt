package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.login.data.local.LoginSessionManager

/** Shows whether a session is signed in: the account icon, dimmed while logged out. */
@Composable
internal fun LoginIcon(isLoggedIn: Boolean, loginSessionManager: LoginSessionManager) {
    Icon(
        Icons.Filled.AccountCircle,
        contentDescription = if (isLoggedIn && loginSessionManager.getCurrentSession() != null) null else stringResource(R.string.login),
        tint = if (isLoggedIn) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
    )
}
