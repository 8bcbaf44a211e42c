/*
 * Shows the account screen, either a logged-in menu or a login prompt, based on the session state
 * held by the view model. AccountScreen collects the view model's flows into Compose state and
 * passes plain values and callbacks down to the stateless AccountContent. For a logged-in session,
 * AccountContent shows a two-page pager: page 0 is the account menu and page 1 the hardware
 * screen, and only code-driven scrolls move between them. Logout goes through a confirmation flag
 * that AccountScreen owns, and only confirming it calls viewModel.logOut. A non-null register
 * error shows a dialog until onClearErrors removes it.
 */
@file:JvmName("AccountScreenKt")

package com.garbenia.scanner.features.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.p
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.a
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource as B
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.ActionButton
import androidx.compose.ui.res.stringResource as C
import com.garbenia.scanner.R
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.sell.domain.Register
import components.HardwareSocketCard
import components.LogoutConfirmDialog
import app.ui.components.ListDivider as FullWidthDivider
import io.ktor.util.pipeline.b
import kotlinx.coroutines.launch
import org.slf4j.helpers.c
import app.ui.button.ButtonTypes
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors
import components.TopBar as showTitledBar
import typography.BodyText
import typography.CaptionText
import typography.SubtitleText
import dialogs.InfoDialog
import buttons.ActionButton as StyledButton

/**
 * Holds the only local state here, the logout-confirmation flag, and reads everything else from
 * the view model. Because the flag uses remember rather than rememberSaveable, it resets to false
 * whenever the composition is recreated.
 */
@Composable
fun AccountScreen(
    viewModel: AccountSettingsViewModel?,
    onBackPressed: () -> Unit,
    onLogin: () -> Unit,
    onRegisterSelectionRequested: () -> Unit
) {
    // The navigation destination passes null: the view model then comes from Hilt.
    val viewModel = viewModel ?: hiltViewModel<AccountSettingsViewModel>()

    // The no-argument collectAsState only exists for StateFlow, so sessionState must be a
    // StateFlow and already has a current value.
    val sessionState by viewModel.sessionState.collectAsState()

    // Starts as "" until the flow emits, and AccountMenu hides the name row while the value is
    // empty.
    val userName by viewModel.accountDataSource.collectAsState("")
    val selectedRegister by viewModel.registers.collectAsState(null)
    val logoutConfirm = remember { mutableStateOf(false) }

    // These three collectors are lifecycle-aware: they pause while the lifecycle is below STARTED
    // and resume with the latest value.
    val selectedRegisterBySession = viewModel.selectedRegister.collectAsStateWithLifecycle()
    val isLoggingOut = viewModel.loggingOut.collectAsStateWithLifecycle()
    val pendingRegisterState = viewModel.pendingRegister.collectAsStateWithLifecycle()

    // Any session state that is not LoggedIn counts as logged out and leads to the login prompt
    // branch.
    AccountContent(
        isLoggedIn = sessionState is LoggedIn,
        onBackPressed = onBackPressed,
        onLogout = { logoutConfirm.value = true },
        onLoginRequested = onLogin,
        onRegisterSelectionRequested = onRegisterSelectionRequested,
        userName = userName,
        userEmail = selectedRegister,
        register = selectedRegisterBySession.value,
        errorState = pendingRegisterState.value,
        onClearErrors = viewModel::clearRegisterErrors,
        loggingOut = isLoggingOut.value
    )
    // Placed after AccountContent so the dialog is drawn over it. Both buttons clear the flag
    // first, so the dialog closes before logOut runs.
    if (logoutConfirm.value) {
        LogoutConfirmDialog(
            onDismiss = { logoutConfirm.value = false },
            onConfirm = {
                logoutConfirm.value = false
                viewModel.logOut()
            }
        )
    }
}

/**
 * Stateless, so every value comes from parameters. isLoggedIn chooses between the pager and the
 * login prompt, and errorState can add a dialog over the pager.
 */
@Composable
fun AccountContent(
    isLoggedIn: Boolean,
    onBackPressed: () -> Unit,
    onLogout: () -> Unit,
    onLoginRequested: () -> Unit,
    onRegisterSelectionRequested: () -> Unit,
    userName: String,
    userEmail: String?,
    register: Register?,
    errorState: AccountErrorState?,
    onClearErrors: () -> Unit,
    loggingOut: Boolean
) {
    if (isLoggedIn) {
        val page = remember { mutableStateOf<AccountDestinations?>(null) }

        // The page count is fixed at 2, so the only valid pages are 0 (menu) and 1 (hardware).
        val pagerState = rememberPagerState(pageCount = { 2 })

        // This scope belongs to the composition, so any page animation still running is cancelled
        // when the content leaves composition.
        val scope = rememberCoroutineScope()

        // Enabled only on page 1, where system back scrolls back to the menu. On page 0 the
        // handler is off and back goes to other handlers, which is how the screen closes.
        BackHandler(
            enabled = pagerState.currentPage == 1,
            onBack = {
                scope.launch {
                    pagerState.animateScrollToPage(0)
                }
            }
        )
        
        // Swiping is off, so a page changes only through the animateScrollToPage calls in the menu
        // card and hardware close callbacks.
        HorizontalPager(
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
            userScrollEnabled = false,
            pageContent = { page ->
                when (page) {
                    0 -> {
                        AccountMenu(
                            onClose = onBackPressed,
                            userName = userName,
                            userEmail = userEmail,
                            onLogout = onLogout,
                            onRegisterSelectionRequested = onRegisterSelectionRequested,
                            register = register,
                            isLoggedIn = loggingOut,
                            onSocketSettingsSelected = {
                                scope.launch {
                                    pagerState.animateScrollToPage(1)
                                }
                            }
                        )
                    }

                    1 -> {
                        HardwareScreen(
                            onClose = {
                                scope.launch {
                                    pagerState.animateScrollToPage(0)
                                }
                            }
                        )
                    }
                }
            }
        )
        

        // The is-check matches every non-null errorState, so any error shows the same dialog. Both
        // buttons call onClearErrors, and the dialog only disappears once that makes errorState
        // null again.
        when (errorState) {
            is AccountErrorState -> {
                InfoDialog(
                    C(R.string.switch_register_error_title),
                    C(R.string.switch_register_error_message),
                    C(R.string.dialog_ok),
                    onDismiss = { onClearErrors() },
                    onConfirm = { onClearErrors() },
                    icon = B(R.drawable.ic_warn3)
                )
            }

            null -> {}
        }
    } else {
        // Logged-out branch: a full-size box whose primary button forwards to onLoginRequested.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            b(
                title = C(R.string.profile_not_logged),
                message = C(R.string.profile_login_prompt),
                imagePainter = B(R.drawable.ic_profile),
                primaryButtonTitle = C(R.string.login_register),
                onPrimaryButtonClicked = onLoginRequested,
            )
        }
    }
}

/**
 * Lays out a top bar, a scrolling middle section and two buttons. The buttons sit below the
 * weighted middle, so they stay pinned at the bottom however long the content is.
 */
@Composable
fun AccountMenu(
    userEmail: String?,
    userName: String,
    onSocketSettingsSelected: () -> Unit,
    onClose: () -> Unit,
    onLogout: () -> Unit,
    onRegisterSelectionRequested: () -> Unit,
    register: Register?,
    isLoggedIn: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.p,
                shape = RectangleShape
            )
    ) {

        showTitledBar(
            title = C(R.string.profile),
            onBackPressed = onClose
        )

        // weight(1f) gives this column the height left after the top bar and bottom buttons, and
        // its content scrolls inside that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box stacks its children, so the image fills the 200dp header and the name-and-logout
            // column is drawn on top of it.
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth()
            ) {
                Image(
                    // Use a logo asset
                    painter = B(R.drawable.splash_icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.a
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.g
                ) {
                    // While accountDataSource has not emitted yet (value ""), only the logout
                    // button appears in the header.
                    if (userName.isNotEmpty()) {
                        SubtitleText(
                            text = userName,
                            modifier = Modifier.padding(AppDimens.contentPadding)
                        )
                    }

                    ActionButton(
                        label = C(R.string.logout),
                        onClick = onLogout
                    )
                }
            }

            FullWidthDivider()

            // Hardware card
            HardwareSocketCard(onClick = onSocketSettingsSelected)

            FullWidthDivider()

            // When the flag passed as isLoggedIn is true, the register row is replaced by the
            // centred column. Otherwise the row appears only for a non-null register, and nothing
            // is shown for null.
            if (isLoggedIn) {
                Column(
                    modifier = Modifier
                        .padding(AppDimens.contentPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.c,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    c("", false)
                }
            } else {
                register?.let {
                    // clickable comes before padding, so the padded area around the row is part of
                    // the touch target too.
                    Row(
                        modifier = Modifier
                            .clickable(onClick = onRegisterSelectionRequested)
                            .padding(AppDimens.contentPadding),
                        horizontalArrangement = androidx.compose.foundation.layout.b_2.c,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) makes the text column take the remaining width, which pushes
                        // the pointer icon to the far end. The end padding keeps the text off the
                        // icon.
                        Column(
                            modifier = Modifier
                                .padding(end = AppDimens.contentPadding)
                                .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)
                        ) {
                            CaptionText(text = C(R.string.account_register))
                            BodyText(text = register.name)
                        }
                        Icon(
                            painter = B(R.drawable.ic_pointer),
                            contentDescription = "",
                            tint = currentExtendedColors().iconTint
                        )
                    }
                }
            }
        }

        // CompositionLocals can only be read during composition, not inside click lambdas, so the
        // context is captured here and used by both buttons below.
        val context = LocalContext.current
        // The feedback button calls openAppStorePage with null.
        ActionButton(
            label = C(R.string.play_bar_leave_feedback),
            onClick = {
                context.openAppStorePage(null)
            }
        )

        // The manual button calls the same helper but passes userEmail instead of null, so the two
        // buttons differ only in that argument and their styling.
        StyledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.contentPadding),
            type = ButtonTypes.Secondary,
            text = C(R.string.play_bar_manual),
            onClick = { context.openAppStorePage(userEmail) }
        )
    }
}
