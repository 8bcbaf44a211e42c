/*
 * Compose screens for the end of an inventory count: a summary card that lists counted, uncounted
 * and total products with a switch and an OK button, a full-screen message with an optional
 * button, an image with a label, and the finish screen itself. FinishScreen gets
 * InventoryCountFinishedViewModel from Hilt and collects its uiState together with the device's
 * network status. It shows a centered progress spinner only while the upload is not complete and
 * the device is online. The card, the message and the switch section keep no state of their own:
 * they draw what they are given and report switch changes and clicks through callbacks, so the
 * caller owns the switch value and decides what a confirm does.
 */
package com.garbenia.scanner.features.count.ui.finish

import buttons.ActionButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ButtonStyle
import androidx.compose.material3.g
import androidx.compose.material3.o
import androidx.compose.ui.text.font.f
import androidx.compose.ui.text.font.h
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.NetworkStatus
import com.garbenia.scanner.core.shared.util.observeNetworkStatus
import app.ui.components.ListDivider as SectionDivider
import iconview.AppIconImage
import icons.AppIcon
import kotlinx.coroutines.flow.asStateFlow
import buttons.ActionButton as MainButton
import typography.BodyText
import typography.LabelText
import typography.TitleText
import theme.Dimens
import app.ui.theme.currentExtendedColors as extendedColors

/**
 * Stacks a quoted title, a divider, a two-column table of labels and values, the switch and a
 * full-width OK button from top to bottom, spaced by Dimens.medium.
 */
@Composable
fun CountSummaryCard(
    text: String,
    summary: CountSummary,
    enabled: Boolean,
    onChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Dimens.medium)
    ) {
        // Quoted name in its own weight, followed by the suffix text
        val title = buildAnnotatedString {
            append(AnnotatedString("\"" + text + "\"", SpanStyle(fontWeight = FontWeight.h)))
            // The suffix comes from string resources inside the builder, so it follows the current
            // locale, and a space keeps it apart from the closing quote.
            append(" " + stringResource(R.string.count_finish_summary))
        }
        Text(
            text = title,
            modifier = Modifier.padding(vertical = Dimens.medium),
            style = MaterialTheme.typography.g.copy(fontWeight = FontWeight.f)
        )
        SectionDivider()
        // Labels and values sit in separate columns with the same spacing, so the rows line up
        // only while both columns keep the same order and number of entries.
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.small)) {
            Column(
                modifier = Modifier.padding(end = Dimens.medium),
                verticalArrangement = Arrangement.spacedBy(Dimens.medium),
                horizontalAlignment = Alignment.Start
            ) {
                LabelText(stringResource(R.string.count_finish_counted))
                LabelText(stringResource(R.string.count_finish_uncounted))
                LabelText(stringResource(R.string.count_finish_total))
            }
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.medium)) {
                BodyText(summary.countedProducts.toString())
                BodyText(summary.uncountedProducts.toString())
                // The total is computed here rather than read from the summary: 12 counted and 3
                // uncounted shows 15.
                BodyText((summary.countedProducts + summary.uncountedProducts).toString())
            }
        }
        // The switch only shows the enabled value it is given, so it moves only when the caller
        // updates that value in response to onChanged.
        ToggleSection(enabled, onChanged)
        // Nothing in the card disables this button, so every tap calls onClick.
        MainButton(
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary,
            text = stringResource(R.string.ok),
            onClick = { onClick() }
        )
    }
}

/**
 * The back arrow in the top bar calls onBackPressed and the close icon calls onFinish; the body is
 * a centered box whose only possible content is the spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FinishScreen(
    onFinish: () -> Unit,
    onBackPressed: () -> Unit,
    viewModel: InventoryCountFinishedViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
    // The status starts as Available before the flow first emits, so the spinner can appear
    // straight away instead of waiting for the first reading.
    val networkStatus by observeNetworkStatus(LocalContext.current)
        .collectAsStateWithLifecycle(NetworkStatus.Available)
    // derivedStateOf reduces the status to a Boolean, so readers recompose only when the device
    // goes online or offline, not on every status emission.
    val isOnline by remember { derivedStateOf { networkStatus == NetworkStatus.Available } }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onFinish) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // Both conditions must hold: once uiState is UploadComplete, or while the status is
            // anything other than Available, the box stays empty.
            if (uiState !is UploadComplete && isOnline) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Centers an icon, a title, the message and an optional button on the full screen; a null
 * buttonLabel leaves the button out, and onClick does nothing by default.
 */
@Composable
fun FinishedMessage(
    icon: AppIcon,
    title: String,
    message: String,
    buttonLabel: String?,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppIconImage(icon = icon, tint = MaterialTheme.colorScheme.o)
        Spacer(Modifier.height(Dimens.medium))
        TitleText(text = title, modifier = Modifier)
        Spacer(Modifier.height(Dimens.medium))
        // With two spacers in a row, the gap below the title is twice the usual Dimens.medium.
        Spacer(Modifier.height(Dimens.medium))
        BodyText(text = message, textAlign = TextAlign.Center, bold = false)
        Spacer(Modifier.height(Dimens.medium))
        if (buttonLabel != null) {
            ActionButton(null, ButtonStyle.Primary, buttonLabel, false, { onClick() })
        }
    }
}

/**
 * Puts a single Switch in a full-width card; checked mirrors enabled and each toggle goes to
 * onChanged.
 */
@Composable
fun ToggleSection(enabled: Boolean, onChanged: (Boolean) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(top = Dimens.small)) {
        Switch(checked = enabled, onCheckedChange = onChanged)
    }
}

/**
 * icon is a drawable resource id; its image sits above a centered label, and below them a fixed
 * drawable is tinted with the extended theme's icon colour.
 */
@Composable
fun IconWithLabel(
    icon: Int,
    label: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(icon), contentDescription = "")
        BodyText(text = label, textAlign = TextAlign.Center)
        Icon(
            painter = painterResource(2131230931),
            contentDescription = null,
            modifier = Modifier.padding(top = Dimens.medium),
            tint = extendedColors().iconTint
        )
    }
}
