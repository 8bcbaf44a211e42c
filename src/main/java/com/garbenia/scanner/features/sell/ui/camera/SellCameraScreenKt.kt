/*
 * Builds the sell-flow camera screen in Compose. SellCameraScreen collects the view model's
 * product state, loading flag, error and scan-feedback flows and passes them to SellCameraContent
 * as plain values and callbacks. SellCameraContent shows a back button and an optional spinner.
 * Below them it shows either a help card when no product is held or AddToSaleCard for the current
 * product, plus an info dialog whenever an error is set. User actions travel back up as callbacks:
 * Add to sale hands the product id to the view model, and the dialog buttons clear the error.
 */
@file:JvmName("SellCameraScreenComposables")
@file:JvmMultifileClass

package com.garbenia.scanner.features.sell.ui.camera

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.DialogComponents
import button.AppButton
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.scanner.ScanFeedback
import components.AppIcon
import icons.AppIcons
import image.ProductImage
import kotlinx.coroutines.delay
import style.ButtonStyle
import theme.AppTheme
import theme.Spacing
import typography.AnnotatedBodyText
import typography.BodyText
import typography.CaptionText
import typography.LabelText

/**
 * Shows one product as a bordered surface card with these parts: thumbnail, name and SKU, a
 * pulsing stock count, and a row holding a scan hint and a primary button. The caller's modifier
 * sets the card's width and placement.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun AddToSaleCard(
    productId: String,
    imageUrl: String,
    name: String,
    sku: String,
    stockText: String,
    onAddToSale: (String) -> Unit,
    modifier: Modifier,
) {
    // isBumped only sets the animation target; the effect below flips it on and off, so the scale
    // animates toward 1.5 and back to 1.0.
    var isBumped by remember { mutableStateOf(false) }
    // Each direction uses a 150 ms tween, the same length as the delay below, so the value reaches
    // about 1.5 before it starts shrinking again.
    val bounceScale by animateFloatAsState(
        targetValue = if (isBumped) 1.5f else 1.0f,
        animationSpec = tween(durationMillis = 150),
    )

    // Briefly enlarge the quantity whenever it changes
    LaunchedEffect(stockText) {
        // The effect is keyed on stockText, so it also runs on first composition and the pulse
        // plays once when the card appears. If stockText changes in the middle of a pulse, Compose
        // cancels the old coroutine and restarts from isBumped = true.
        isBumped = true
        delay(150)
        isBumped = false
    }

    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .border(1.dp, AppTheme.colors.border, MaterialTheme.shapes.medium)
                .padding(Spacing.medium),
    ) {
        Column {
            Row {
                // Fixed 44 dp thumbnail, loaded from the imageUrl the caller passes.
                ProductImage(imageUrl = imageUrl, modifier = Modifier.size(44.dp))
                Spacer(modifier = Modifier.padding(Spacing.extraSmall))
                // Takes 85% of the width left after the image and spacer, leaving the remainder of
                // the row to the stock count. Merging descendants makes the name and SKU a single
                // accessibility node.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth(0.85f)
                            .semantics(mergeDescendants = true) {
                            },
                ) {
                    BodyText(text = name)
                    Spacer(modifier = Modifier.height(Spacing.extraSmall))
                    AnnotatedBodyText(
                        text =
                            buildAnnotatedString {
                                // Screen readers read the SKU verbatim
                                withAnnotation(VerbatimTtsAnnotation(sku)) {
                                    append(sku)
                                }
                            },
                    )
                    Spacer(modifier = Modifier.height(Spacing.medium))
                }

                // Built during composition so stringResource can format R.string.catalog_in_stock
                // with stockText. It is used as the semantics text of the stock count below.
                val quantityDescription =
                    buildAnnotatedString {
                        append(stringResource(R.string.catalog_in_stock, stockText))
                    }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // scale is applied after semantics and only affects drawing. Neighbouring
                    // items therefore keep their layout positions while the count pulses.
                    BodyText(
                        text = stockText,
                        textAlign = TextAlign.Start,
                        modifier =
                            Modifier
                                .semantics {
                                    text = quantityDescription
                                }
                                .scale(bounceScale, bounceScale),
                    )
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 48 dp spacer indents the hint row past the thumbnail column above it.
                Spacer(modifier = Modifier.width(48.dp))
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth(0.85f)
                            .semantics(mergeDescendants = true) {
                            }
                            .padding(vertical = Spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The barcode icon is drawn at 75% size; scale changes only how it is drawn,
                    // not the space it occupies.
                    AppIcon(
                        icon = AppIcons.Barcode,
                        modifier = Modifier.scale(0.75f, 0.75f),
                        tint = AppTheme.colors.icon,
                    )
                    Spacer(modifier = Modifier.width(Spacing.extraSmall))
                    LabelText(text = stringResource(R.string.scan_another))
                }
                // The lambda captures the productId this card was composed with, so a click
                // reports the product currently shown.
                AppButton(
                    style = ButtonStyle.Primary,
                    onClick = { onAddToSale(productId) },
                    icon = null,
                    text = stringResource(R.string.sell_camera_add_to_sale),
                )
            }
        }
    }
}

/**
 * Fallback card for when no product has been scanned. It uses the same surface, border and padding
 * as AddToSaleCard, and its icon and centred caption merge into one accessibility node.
 */
@Composable
fun CameraHelpText(modifier: Modifier) {
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .border(1.dp, AppTheme.colors.border, MaterialTheme.shapes.medium)
                .padding(Spacing.medium)
                .semantics(mergeDescendants = true) {
                },
    ) {
        Column(
            modifier = Modifier.padding(vertical = Spacing.extraLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppIcon(
                icon = AppIcons.Barcode,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.height(Spacing.medium))
            CaptionText(
                text = stringResource(R.string.sell_camera_help),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Takes every value and callback as parameters and reads no view model itself; all screen state
 * arrives through state, isLoading and errorMessage.
 */
@Composable
fun SellCameraContent(
    state: ProductInCart?,
    isLoading: Boolean,
    errorMessage: CameraSection?,
    onBackPressed: () -> Unit,
    onBarcodeDetected: (String) -> Unit,
    onDismiss: (String) -> Unit,
    onAddToSale: (String) -> Unit,
    onClearError: () -> Unit,
) {
    Scaffold(
        topBar = {
            IconButton(onClick = onBackPressed) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = { innerPadding ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
            ) {
                // The spinner is added above the card or help text rather than replacing it, so
                // both are visible while loading.
                if (isLoading) {
                    CircularProgressIndicator()
                }
                if (state == null) {
                    CameraHelpText(modifier = Modifier.fillMaxWidth())
                } else {
                    // quantity is rendered with toPlainString. For a BigDecimal this gives plain
                    // digits, so 1E+1 shows as "10" and not in exponent form.
                    AddToSaleCard(
                        productId = state.productId,
                        imageUrl = state.thumbnailUrl.orEmpty(),
                        name = state.name,
                        sku = state.sku,
                        stockText = state.quantity.toPlainString(),
                        onAddToSale = onAddToSale,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The view model's error; the button and a dismissal both clear it.
                if (errorMessage != null) {
                    // Uses error_save_title only when errorMessage is a SecondaryCameraAlert; any
                    // other CameraSection gets the generic title. The body text is the same
                    // generic message in every case.
                    DialogComponents.InfoDialog(
                        title = stringResource(if (errorMessage is SecondaryCameraAlert) R.string.error_save_title else R.string.error_went_wrong_title),
                        body = stringResource(R.string.error_generic_message),
                        buttonText = stringResource(R.string.ok),
                        onDismiss = onClearError,
                        onClick = onClearError,
                    )
                }
            }
        },
    )
}

@Composable
fun SellCameraScreen(
    viewModel: SellCameraViewModel?,
    onBackPressed: () -> Unit,
) {
    // A view model passed in takes precedence. When it is null, hiltViewModel supplies the one
    // scoped to the current navigation entry.
    val viewModel: SellCameraViewModel = viewModel ?: hiltViewModel()
    val feedbackEvent by viewModel.feedbackEvent.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember keeps a single ScanFeedback, built from the current context, for as long as the
    // screen stays in composition.
    val scanFeedback = remember { ScanFeedback(context) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Give feedback once for each new scan event
    LaunchedEffect(feedbackEvent) {
        // getContentIfNotHandled returns the content only on its first call. A relaunch that sees
        // the same event wrapper again therefore gets null and gives no second feedback.
        feedbackEvent?.getContentIfNotHandled()?.let { ScanFeedback.handleEventDefault(scanFeedback, it) }
    }

    // The barcode callback wraps each raw string in ScannedBarcode before it reaches the view
    // model. addToSale and clearError are passed straight through as method references.
    SellCameraContent(
        state = state,
        isLoading = isLoading,
        errorMessage = errorMessage,
        onBackPressed = onBackPressed,
        onBarcodeDetected = { viewModel.onBarcodeDetected(ScannedBarcode(it)) },
        onDismiss = {},
        onAddToSale = viewModel::addToSale,
        onClearError = viewModel::clearError,
    )
}
