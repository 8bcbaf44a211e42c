/*
 * Gathers small shared helpers: Compose screens for add-confirmation dialogs, an exit prompt row,
 * a tab link list and a pricing section, plus non-UI utilities for UTF-8 decoding, RecyclerView
 * scrollbar arithmetic, array capacity growth, themed resource lookup, drag positions and a ktor
 * buffer write. The CommonComposables object mostly forwards Java-style static calls to the
 * top-level composables of the same or a related name, so both entry points render the same UI.
 * The top-level searchIcon getter builds its vector once and stores it in
 * CommonComposables.searchIcon, which every later read returns. The handle*Bytes decoders expect
 * the caller to have already picked the sequence length from the lead byte and to have room at
 * resultPos: one char, or two for a four-byte sequence.
 */
package app.ui.common2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.compose.ui.draganddrop.a
import C1.b
import C1.e
import C1.j
import C1.k
import C1.v
import Y9.a
import Y9.c
import Y9.e
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Executable
import com.apollographql.apollo.api.ObjectType
import com.garbenia.scanner.R
import e.a
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import app.inventory.ReceiveProductFragment
import api.schema.UserType
import app.ui.components.AppDialog
import app.ui.components.BodyText
import app.ui.components.CaptionText
import app.ui.components.CompleteBottomBar
import app.ui.components.ListDivider
import app.ui.components.ProductSummary
import app.ui.components.VectorIcon
import app.ui.icons.ExitCrossIcon
import app.ui.theme.AppDimens
import com.mitenex.saleshistory.ui.filters.FilterSectionContent
import com.garbenia.scanner.core.shared.ui.compose.handleBannerClick
import com.garbenia.scanner.core.shared.util.thumbnailUrl
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantContent
import com.garbenia.scanner.features.fulfillments.ui.complete.FulfillmentsCompleteContent
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import inventory.count.UioProduct
import inventory.report.CustomField2
import inventory.report.InventoryTab
import inventory.report.ItemsSoldTab
import inventory.report.LinkListItem
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import inventory.report.ProductTab
import inventory.report.StandardNavigation
import inventory.report.TabType
import inventory.report.VariantNavigation
import io.ktor.utils.io.core.InsufficientSpaceException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder

object CommonComposables {

    var mediaPlayer: MediaPlayer? = null
    /**
     * Cache for the top-level searchIcon getter; null means the vector has not been built yet, and
     * setting it back to null makes the next read rebuild it.
     */
    var searchIcon: ImageVector? = null

    fun androidx.activity.result.ActivityResultLauncher<Unit>.invokeWithUnit() {
        a(Unit)
    }

    // Serializes the operation's variables into a map through a map-backed JSON writer.
    fun l2.C_2.toMap(customScalarAdapters: CustomScalarAdapters): Executable.Variables {
        val writer = p2.l_2()
        writer.c()
        l(writer, customScalarAdapters, true)
        writer.h()
        @Suppress("UNCHECKED_CAST")
        val value = writer.s() as Map<String, Any?>
        return Executable.Variables(value)
    }

    /** Launches a launcher whose input is Unit (the photo picker), as its callers hold it: star-projected. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchUnit")
    fun invokeWithUnit(launcher: androidx.activity.result.ActivityResultLauncher<*>) {
        (launcher as androidx.activity.result.ActivityResultLauncher<Unit>).invokeWithUnit()
    }

    /** The exit prompt row (the top-level ExitDialog), as Kotlin callers name its arguments and Java calls it. */
    @JvmStatic
    @Composable
    fun ExitDialog(title: String, context: Context, description: String, onClick: () -> Unit) =
        app.ui.common2.ExitDialog(title, context, description, onClick)

    @JvmStatic
    @Composable
    fun LinkList(
        links: List<LinkListItem>,
        onDestinationRequested: (LinkListItem) -> Unit,
        onVariantSelectorRequested: (VariantNavigation) -> Unit,
        onCustomFieldsRequested: (LinkListItem) -> Unit,
    ) = app.ui.common2.LinkList(links, onDestinationRequested, onVariantSelectorRequested, onCustomFieldsRequested)

    /**
     * Forwards to the top-level VariantAddConfirmation, whose title falls back to the product name
     * and whose image comes from thumbnailUrl.
     */
    @JvmStatic
    @Composable
    fun VariantAddConfirmation(
        product: ReceiveProductFragment, onConfirmAdd: (ReceiveProductFragment) -> Unit, onCancel: () -> Unit, messageBody: String
    ) = app.ui.common2.VariantAddConfirmation(product, onConfirmAdd, onCancel, messageBody)

    /** The lightbox's pricing section (PricingDetails), as its Java lambdas call it. */
    @JvmStatic
    @Composable
    fun PricingInfoSection(isCompact: Boolean, pricingInfo: PricingInfo, productInfo: ProductInfo, scrollable: Boolean) =
        PricingDetails(isCompact, pricingInfo, productInfo, scrollable)

    /** A row with [text] that runs [onClick] when tapped (the link row), as Java lambdas call it. */
    @JvmStatic
    @Composable
    fun ClickableRow(text: String, onClick: () -> Unit) = LinkRow(text, onClick)

    /** The fulfilment complete screen with its composer passed by hand. */
    @JvmStatic
    fun CompleteScreen(viewModel: FulfillmentScanViewModel, onBackPressed: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.invokeComposable(composer) { app.ui.common2.CompleteScreen(viewModel, onBackPressed) }

    const val NO_FLAGS: Int = 0

    const val NO_OFFSET: Int = 0

    const val NO_INDEX: Int = 0

    const val NO_STATE: Int = 0

    const val NO_MODE: Int = 0
}

/**
 * Returns UserType.type as the ObjectType for callers that need a default.
 */
fun getDefaultAdapters(): ObjectType {
    return UserType.type
}

/**
 * Throws IOException for a null receiver instead of returning an empty string; an empty stream
 * yields "". The whole stream is buffered in memory.
 */
@Throws(IOException::class)
fun InputStream?.readStreamToString(): String {
    if (this == null) {
        throw IOException("Input stream must not be null")
    }

    // InputStreamReader without a charset argument decodes with the platform default charset.
    val reader: Reader = BufferedReader(InputStreamReader(this))
    val buffer = CharArray(1024)
    val result = StringBuilder()

    var count: Int
    // Copies only the count chars read in each pass, so a short final read does not append stale
    // chars left in the 1024-char buffer.
    while (reader.read(buffer).also { count = it } != -1) {
        result.append(buffer, 0, count)
    }

    return result.toString()
}

/**
 * Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
 * normally, so a catch block can call this first and then handle or ignore the rest.
 */
fun Throwable.rethrowFatal() {
    when (this) {
        is VirtualMachineError -> throw this

        is ThreadDeath -> throw this

        is LinkageError -> throw this

        else -> {
        }
    }
}

/**
 * Shows ImportVariantContent inside an AppDialog; dismissing the dialog from outside runs
 * onCancel, the same callback as the content's cancel action.
 */
@Composable
fun AlertDialogContent(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    messageBody: String,
) {
    AppDialog(onDismissRequest = onCancel) {
        // ImportVariantContent returns a composable that is invoked right away with the current
        // composer and a changed mask of 0.
        ImportVariantContent(messageBody, title, imageUrl, subtitle, onConfirm, onCancel).invoke(currentComposer, 0)
    }
}

/**
 * Uses the product name as the title and its description as the subtitle, with no image;
 * confirming hands back the same product instance.
 */
@Composable
fun ProductAddConfirmation(
    product: UioProduct, onConfirmAdd: (UioProduct) -> Unit, onCancel: () -> Unit, messageBody: String
) {
    val name: String = product.name
    AlertDialogContent(
        title = name,
        subtitle = product.description,
        imageUrl = null,
        onConfirm = { onConfirmAdd(product) },
        onCancel = { onCancel() },
        messageBody = messageBody,
    )
}

@Composable
fun VariantAddConfirmation(
    product: ReceiveProductFragment, onConfirmAdd: (ReceiveProductFragment) -> Unit, onCancel: () -> Unit, messageBody: String
) {
    // A null displayName falls back to name, so the title is never null.
    val name: String = product.displayName ?: product.name
    val imageUrl: String? = thumbnailUrl(product)
    AlertDialogContent(
        title = name,
        subtitle = product.description,
        imageUrl = imageUrl,
        onConfirm = { onConfirmAdd(product) },
        onCancel = { onCancel() },
        messageBody = messageBody,
    )
}

/**
 * Renders a rounded surface row: tapping its text area goes to handleBannerClick with context,
 * retailerId and onDismiss, while the trailing cross only dismisses.
 */
@Composable
fun ExitDialog(
    title: String, context: Context, retailerId: String, onDismiss: () -> Unit
) {
    // clip comes before clickable so the press ripple stays inside the rounded shape that the
    // background draws.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { handleBannerClick(context, retailerId, onDismiss) },
        horizontalArrangement = Arrangement.spacedBy(AppDimens.defaultSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the text column take all width the cross icon leaves free.
        Column(
            modifier = Modifier
                .padding(AppDimens.defaultSpacing)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppDimens.defaultSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            BodyText(title)
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppDimens.smallSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The caption text comes from a fixed string resource, not from any argument.
                CaptionText(stringResource(2131952001), color = MaterialTheme.colorScheme.secondary)
            }
        }
        // The cross has its own clickable, so a tap on it runs onDismiss and does not reach the
        // row's handleBannerClick handler.
        Column(modifier = Modifier.clickable { onDismiss() }) {
            VectorIcon(
                ExitCrossIcon,
                Modifier.padding(AppDimens.defaultSpacing),
                "exit cross",
                MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Places the fulfilment complete content in a Scaffold whose bottom bar triggers onBackPressed;
 * the Scaffold padding is passed on so the content is not hidden under that bar.
 */
@Composable
fun CompleteScreen(viewModel: FulfillmentScanViewModel, onBackPressed: () -> Unit) {
    Scaffold(
        bottomBar = { CompleteBottomBar(onBackPressed) },
    ) { paddingValues ->
        FulfillmentsCompleteContent(viewModel, paddingValues)
    }
}

/**
 * Emits one tappable row per link, separated by dividers, and sends each tap to one of three
 * callbacks chosen by the link's kind and tab type.
 */
@Composable
fun LinkList(
    links: List<LinkListItem>,
    onDestinationRequested: (LinkListItem) -> Unit,
    onVariantSelectorRequested: (VariantNavigation) -> Unit,
    onCustomFieldsRequested: (LinkListItem) -> Unit,
) {
    Column {
        // A divider above the first row plus one after each row gives n links n + 1 dividers; an
        // empty list still shows a single divider.
        ListDivider()
        for (link in links) {
            when (link) {
                is VariantNavigation -> {
                    // The label is read during composition, outside onClick, because getTypeLabel
                    // calls stringResource and so cannot run inside the click lambda.
                    val typeLabel: String = getTypeLabel(link.type)
                    LinkRow(
                        typeLabel,
                        onClick = {
                            when (link.type) {
                                is CustomField2 -> onCustomFieldsRequested(link)
                                // Only a VariantNavigation whose type is ProductTab opens the
                                // variant selector; StandardNavigation links never do, even for
                                // ProductTab.
                                ProductTab -> onVariantSelectorRequested(link)
                                else -> onDestinationRequested(link)
                            }
                        },
                    )
                }

                is StandardNavigation -> {
                    // For StandardNavigation a CustomField2 type goes to onCustomFieldsRequested
                    // and every other type goes to onDestinationRequested.
                    if (link.type is CustomField2) {
                        val typeLabel: String = getTypeLabel(link.type)
                        LinkRow(typeLabel, onClick = { onCustomFieldsRequested(link) })
                    } else {
                        val typeLabel: String = getTypeLabel(link.type)
                        LinkRow(typeLabel, onClick = { onDestinationRequested(link) })
                    }
                }
            }
            ListDivider()
        }
    }
}

/**
 * clickable is applied before padding, so the padded area belongs to the tap target and ripple,
 * not only the text.
 */
@Composable
fun LinkRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(AppDimens.defaultSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(text, color = MaterialTheme.colorScheme.secondary)
        // The trailing icon is decorative; its empty content description gives accessibility
        // services nothing to announce for it.
        Icon(
            painter = painterResource(2131230914),
            contentDescription = "",
            modifier = Modifier.padding(end = AppDimens.smallSpacing),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * FilterSectionContent returns a composable lambda that is called immediately inside the dialog;
 * dismissing the dialog from outside runs onCancel.
 */
@Composable
fun ProductAddDialog(
    product: UioProduct, onConfirmAdd: (UioProduct) -> Unit, onCancel: () -> Unit, messageBody: String
) {
    AppDialog(onDismissRequest = onCancel) {
        FilterSectionContent(messageBody, product, onConfirmAdd, onCancel)()
    }
}

/**
 * Lays out the pricing block: an optional product summary, a header row of the two price labels,
 * and a value row of the supply price or range beside priceText, each followed by a divider.
 */
@Composable
fun PricingDetails(isCompact: Boolean, pricingInfo: PricingInfo, productInfo: ProductInfo, scrollable: Boolean) {
    var modifier = Modifier
        .fillMaxWidth()
        .padding(AppDimens.defaultSpacing)
    // Vertical scrolling is added only on request, so a caller already inside a scrolling parent
    // can pass false.
    if (scrollable) {
        modifier = modifier.verticalScroll(rememberScrollState())
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.defaultSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The product summary appears only in the full layout; compact mode starts directly at the
        // price labels.
        if (!isCompact) {
            ProductSummary(
                productInfo.name,
                productInfo.imageUrl,
                stringResource(R.string.scan_retail_price),
                pricingInfo.priceText,
                isCompact,
            )
        }
        // Supply price label on the left, retail price label on the right; the value row below
        // keeps the same left and right order.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            CaptionText(stringResource(R.string.scan_supply_price), bold = false)
            CaptionText(stringResource(R.string.scan_retail_price))
        }
        ListDivider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No price gives an empty cell. Equal min and max show one value with two decimals;
            // otherwise a range, e.g. 4.5 and 12.345 give "4.50 - 12.34" because HALF_EVEN rounds
            // the tie toward the even digit 4.
            val price: String = if (pricingInfo.hasPrice) {
                val minPrice = pricingInfo.minPrice
                val maxPrice = pricingInfo.maxPrice
                if (minPrice == maxPrice) {
                    maxPrice.setScale(2, RoundingMode.HALF_EVEN).toString()
                } else {
                    val mode = RoundingMode.HALF_EVEN
                    val min = minPrice.setScale(2, mode)
                    val max = maxPrice.setScale(2, mode)
                    "$min - $max"
                }
            } else {
                ""
            }
            BodyText(price, bold = false)
            BodyText(pricingInfo.priceText, bold = false)
        }
        ListDivider()
    }
}

/** The pricing section as the lightbox's Kotlin screens import it. */
@Composable
fun PricingInfoSection(isCompact: Boolean, pricingInfo: PricingInfo, productInfo: ProductInfo, scrollable: Boolean) =
    PricingDetails(isCompact, pricingInfo, productInfo, scrollable)

// Protobuf UTF-8 decoding helpers for multi-byte sequences.
@Throws(InvalidProtocolBufferException::class)
fun handleFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
    // Rejects a bad second, third or fourth byte, and the shifted sum on byte1 and byte2 rejects
    // overlong four-byte forms and code points above U+10FFFF, in the same test the protobuf UTF-8
    // decoder uses.
    if (isNotTrailingByte(byte2) ||
        ((byte2.toInt() + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
        isNotTrailingByte(byte3) ||
        isNotTrailingByte(byte4)
    ) {
        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
    // Joins 3 bits of the lead byte with 6 bits from each trailing byte; F0 9F 98 80 gives
    // 0x1F600.
    val codepoint = ((byte1.toInt() and 0x07) shl 18) or
        ((byte2.toInt() and 0x3f) shl 12) or
        ((byte3.toInt() and 0x3f) shl 6) or
        (byte4.toInt() and 0x3f)
    // Writes a surrogate pair: 55232 is 0xD800 minus 0x10000 >> 10, so 0x1F600 gives a high half
    // of 0x7D + 0xD7C0 = 0xD83D and a low half of 0x200 + 0xDC00 = 0xDE00. The array needs two
    // free slots from resultPos.
    resultArr[resultPos] = ((codepoint ushr 10) + 55232).toChar()
    resultArr[resultPos + 1] = ((codepoint and 0x3ff) + 56320).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun handleTwoBytes(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
    // Lead bytes below -62, which are 0xC0 and 0xC1, can only encode overlong forms of ASCII and
    // are rejected.
    if (byte1.toInt() < -62 || isNotTrailingByte(byte2)) {
        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
    // 5 bits from the lead byte and 6 from the trailing byte; C3 A9 gives 0xE9.
    resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or (byte2.toInt() and 0x3f)).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun handleThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
    // After 0xE0 (-32) the second byte must be at least 0xA0 to avoid an overlong form; after 0xED
    // (-19) it must be below 0xA0, which keeps out the surrogate range U+D800 to U+DFFF.
    if (isNotTrailingByte(byte2) ||
        (byte1.toInt() == -32 && byte2.toInt() < -96) ||
        (byte1.toInt() == -19 && byte2.toInt() >= -96) ||
        isNotTrailingByte(byte3)
    ) {
        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
    // 4 + 6 + 6 bits; E2 82 AC gives 0x20AC.
    resultArr[resultPos] = (((byte1.toInt() and 0x0f) shl 12) or
        ((byte2.toInt() and 0x3f) shl 6) or
        (byte3.toInt() and 0x3f)).toChar()
}

/**
 * Returns 0 unless layoutManager.v() and state.b() are both non-zero and both children exist.
 */
fun computeScrollExtent(
    state: androidx.recyclerview.widget.RecyclerView.State,
    orientation: androidx.recyclerview.widget.OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
): Int {
    if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbarEnabled) {
            // Without smooth scrolling the extent counts items: C1.H values 3 and 7 give |3 - 7| +
            // 1 = 5.
            return Math.abs(C1.H(startChild) - C1.H(endChild)) + 1
        }
        // With smooth scrolling the extent is the pixel span from orientation.e(startChild) to
        // orientation.b(endChild), capped at orientation.k().
        val extend = orientation.b(endChild) - orientation.e(startChild)
        return Math.min(orientation.k(), extend)
    }
    return 0
}

/**
 * Returns 0 under the same guard as computeScrollExtent; otherwise gives a scroll offset in item
 * units or in pixels.
 */
fun computeScrollOffset(
    state: androidx.recyclerview.widget.RecyclerView.State,
    orientation: androidx.recyclerview.widget.OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean,
): Int {
    if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        val minPosition = Math.min(C1.H(startChild), C1.H(endChild))
        val maxPosition = Math.max(C1.H(startChild), C1.H(endChild))
        // In reverse layout the items before the window are counted from the far end: state.b() of
        // 20 with positions 5 to 9 gives 20 - 9 - 1 = 10; otherwise it is the smaller position.
        // Both are clamped at 0.
        val itemsBefore: Int = if (reverseLayout) {
            Math.max(0, state.b() - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore
        }
        // Scales itemsBefore by the average pixels per visible item, then adds orientation.j()
        // minus orientation.e(startChild). A 500 px span over 5 items is 100 px each, so 5 items
        // before add 500 before that term.
        return Math.round(
            itemsBefore *
                (Math.abs(orientation.b(endChild) - orientation.e(startChild)).toFloat() /
                    (Math.abs(C1.H(startChild) - C1.H(endChild)) + 1)) +
                (orientation.j() - orientation.e(startChild))
        )
    }
    return 0
}

/**
 * Returns 0 under the same guard as the other two; otherwise gives the total range that offset and
 * extent are measured against.
 */
fun computeScrollRange(
    state: androidx.recyclerview.widget.RecyclerView.State,
    orientation: androidx.recyclerview.widget.OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
): Int {
    if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbarEnabled) {
            return state.b()
        }
        // Estimates the full length as average pixels per visible item times state.b(): 500 px
        // over 5 items with 20 items gives 2000.
        return ((orientation.b(endChild) - orientation.e(startChild)).toFloat() /
            (Math.abs(C1.H(startChild) - C1.H(endChild)) + 1) * state.b()).toInt()
    }
    return 0
}

/**
 * A negative minCapacity is taken as an Int overflow from the caller's size sum and raises
 * AssertionError.
 */
fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    // Grows by about half plus one: 10 becomes 16 and 0 becomes 1.
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        // If that is still too small, rounds minCapacity up to a power of two: 40 gives
        // highestOneBit(39) << 1 = 64, and exactly 32 stays 32.
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    // A negative result here means the growth overflowed, so the size is capped at Int.MAX_VALUE.
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

/**
 * Prefers resolving the attribute's resource id through ContextCompat with the given context; if
 * there is no id or that lookup returns null, falls back to the TypedArray's own color state list.
 */
fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * Reads hasValue and the resource id from the wrapped TypedArray, but the fallback goes through
 * the TintTypedArray's getColorStateList.
 */
fun getColorStateList(context: Context, attributes: androidx.appcompat.widget.TintTypedArray, index: Int): ColorStateList? {
    val typedArray = attributes.wrappedTypeArray as TypedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * A resource id is first resolved through k0.c_2.A with the context; no id, or a null result
 * there, falls back to the TypedArray's own drawable.
 */
fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = k0.c_2.A(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return attributes.getDrawable(index)
}

/**
 * The four known tabs get fixed string resources; any other tab type, CustomField2 included, uses
 * its own title.
 */
@Composable
fun getTypeLabel(type: TabType): String {
    return when (type) {
        ProductTab -> stringResource(2131952081)
        InventoryTab.Default -> stringResource(2131952410)
        ItemsSoldTab -> stringResource(2131952084)
        InventoryTab.Alternate -> stringResource(2131951919)
        else -> type.title
    }
}

// Packs the drag event's x and y coordinates into a single offset value.
fun androidx.compose.ui.draganddrop.DragAndDropEvent.dragPosition(): Long {
    val x = a.x
    val y = a.y
    // x fills the high 32 bits and y the low 32; masking y keeps a negative y's sign extension
    // from overwriting x.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Builds the Firebase console performance page address from the project id and the Android app id,
 * inserted without escaping.
 */
fun firebasePerformanceUrl(projectId: String, appId: String): String {
    return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
}

/**
 * Built on first read and cached in CommonComposables.searchIcon, so later reads return that same
 * ImageVector.
 */
val searchIcon: ImageVector
    get() {
        val cached = CommonComposables.searchIcon
        if (cached != null) {
            return cached
        }
        // A 24 by 24 dp icon on a 24 by 24 viewport, so path coordinates map one to one onto dp.
        val builder = ImageVector.Builder(
            name = "Filled.Search",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        )
        val path = PathBuilder().apply {
            moveTo(15.5f, 14.0f)
            horizontalLineToRelative(-0.79f)
            lineToRelative(-0.28f, -0.27f)
            curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            lineToRelative(0.27f, 0.28f)
            verticalLineToRelative(0.79f)
            lineToRelative(5.0f, 4.99f)
            lineTo(20.49f, 19.0f)
            lineToRelative(-4.99f, -5.0f)
            close()
            moveTo(9.5f, 14.0f)
            curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            close()
        }
        // Both subpaths share one black solid fill.
        builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
        val icon = builder.build()
        CommonComposables.searchIcon = icon
        return icon
    }

/**
 * True from 1.3 upward inclusive: 1.3 gives true and 1.15 gives false.
 */
fun isLargeFontScale(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 1.3f
}

// A UTF-8 trailing byte has the form 10xxxxxx, i.e. a signed value of at most -65.
fun isNotTrailingByte(value: Byte): Boolean {
    return value > -65
}

/**
 * Copies all remaining bytes of source into this buffer or none: the room is taken as this.e minus
 * this.c, and too little room throws before any byte moves.
 */
fun io.ktor.utils.io.core.Buffer.writeToBuffer(source: ByteBuffer) {
    val initialBytesToWrite: Int = source.remaining()
    val writeBuffer: ByteBuffer = this.a
    val writeLocalPos: Int = this.c
    val spaceInBuffer: Int = this.e - writeLocalPos
    if (spaceInBuffer < initialBytesToWrite) {
        throw InsufficientSpaceException("buffer content", initialBytesToWrite, spaceInBuffer)
    }

    // An array-backed, writable source is copied straight from its backing array, starting at
    // position plus arrayOffset.
    if (source.hasArray() && !source.isReadOnly) {
        val bufferArray: ByteArray = source.array()
        val arrayOffset: Int = source.arrayOffset()
        val sourcePos: Int = source.position() + arrayOffset
        val remaining: Int = source.remaining()
        // slice() makes the wrapped view start at index 0, which is why the copy below reads from
        // offset 0.
        val byteBuffer: ByteBuffer =
            ByteBuffer.wrap(bufferArray, sourcePos, remaining)
                .slice()
                .order(ByteOrder.BIG_ENDIAN)
        V9.b_2.a(byteBuffer, writeBuffer, 0, remaining, writeLocalPos)
        // The array branch does not move source's position, so it is advanced to the limit here to
        // mark the bytes as consumed.
        source.position(source.limit())
    } else {
        // put(source) advances source's position itself.
        A.g_2.G(writeBuffer, writeLocalPos, source.remaining()).put(source)
    }

    // Uses the count captured before copying, because both branches leave source.remaining() at 0.
    a(initialBytesToWrite)
}
