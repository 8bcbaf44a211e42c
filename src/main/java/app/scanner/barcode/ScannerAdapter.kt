/*
 * Serves several roles chosen by the constructor's kind value. As a barcode Writer it either
 * renders a QR code into a scaled BitMatrix itself (kind 2) or picks a writer for the format and
 * delegates to it. As a component registrar it builds a scanner or an encoder, again depending on
 * kind. It also carries helpers that act only on the first entry of a map of SKU lists, and a
 * trimmer that caps stack traces at 1024 frames. The companion holds stateless utilities: a
 * two-point Path builder, a surrogate-aware deletion around a collapsed cursor that widens to
 * MarkerSpan bounds, and a JSON string writer.
 */
package app.scanner.barcode

import android.content.Context
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import android.util.Log
import callbacks.ResultCallback
import com.datadog.android.core.internal.net.info.c_2
import com.datadog.android.core.internal.user.a_2
import com.google.android.gms.internal.mlkit_common.zzss
import com.google.android.gms.tasks.OnFailureListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.shared.AddProductMapper
import components.ComponentContainer
import components.ComponentRegistrar
import config.ScanConfig
import config.ScanOptions
import constraint.ByteMatrix
import converters.Converters
import converters.ScannerKey
import app.barcode.DataMatrixEncoder
import detection.BarcodeScanner
import editing.BatchEditor
import errors.ErrorReporter
import helpers.mergeDuplicateSkus
import helpers.replaceItemInList
import json.JsonEscapes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import matrix.BitMatrix
import menu.MenuBuilder
import menu.MenuPresenter
import okio.Buffer
import pdf417.Pdf417Writer
import skucode.SkuCode
import spans.MarkerSpan
import texthelpers.TextEditorHelper
import viewmodel.EventSink
import writers.CodabarWriter
import writers.OneDWriter
import writers.UpcEanWriter

/**
 * kind is fixed at construction and drives encode, createComponent and toString. For QR codes the
 * delegating branch of encode creates a separate instance with kind 2, so no state is shared
 * between instances.
 */
class ScannerAdapter(@JvmField val kind: Int) :
    Writer,
    ResultCallback,
    EventSink,
    ComponentRegistrar,
    c_2,
    a_2,
    AddProductMapper,
    OnFailureListener,
    ErrorReporter,
    MenuPresenter,
    TextEditorHelper {

    /**
     * With kind 2 only QR_CODE is accepted. With any other kind the format picks the writer, and
     * the hints are passed on unchanged.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType?, *>?,
    ): BitMatrix {
        when (kind) {
            2 -> {
                // Empty contents, a non-QR format or a negative size each raise
                // IllegalArgumentException before any encoding work.
                require(contents.isNotEmpty()) { "Found empty contents" }
                require(format == BarcodeFormat.QR_CODE) {
                    "Can only encode QR_CODE, but got $format"
                }
                require(width >= 0 && height >= 0) {
                    "Requested dimensions are too small: ${width}x$height"
                }

                // The defaults are level L and a quiet zone of 4 modules, used when hints are null
                // or lack these keys.
                var errorCorrectionLevel: ErrorCorrectionLevel? = ErrorCorrectionLevel.L
                var quietZone = 4
                if (hints != null) {
                    if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                        // The hint value's toString must equal an ErrorCorrectionLevel name, so
                        // both "M" and ErrorCorrectionLevel.M work; any other text makes valueOf
                        // throw IllegalArgumentException.
                        errorCorrectionLevel =
                            ErrorCorrectionLevel.valueOf(hints[EncodeHintType.ERROR_CORRECTION]!!.toString())
                    }
                    if (hints.containsKey(EncodeHintType.MARGIN)) {
                        // The margin hint is parsed from its text form, so a non-numeric value
                        // throws NumberFormatException.
                        quietZone = Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
                    }
                }

                // A null matrix from the encoder result becomes an IllegalStateException instead
                // of reaching the scaling below.
                val code = Encoder.encode(contents, errorCorrectionLevel, hints).f as ByteMatrix?
                    ?: throw IllegalStateException()

                // Scale the code into the requested size, centred, with the quiet zone around it
                val quietZoneTotal = quietZone * 2
                val codeWidth = code.width
                val paddedWidth = codeWidth + quietZoneTotal
                val codeHeight = code.height
                val paddedHeight = quietZoneTotal + codeHeight
                // Requests smaller than the padded code are raised to the padded size, so the
                // output always fits the code plus its quiet zone.
                val outputWidth = Math.max(width, paddedWidth)
                val outputHeight = Math.max(height, paddedHeight)
                // Scaling uses a whole-number factor, the smaller of the two axis ratios. For a
                // 21x21 code with quiet zone 4 the padded size is 29, so a 200x200 request gives
                // multiple min(200/29, 200/29) = 6.
                val multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight)
                // Centring spreads all the leftover space, quiet zone included. In the 200x200
                // example leftPadding is (200 - 21*6)/2 = 37 and outputY starts at 37. A 0x0
                // request yields a 29x29 matrix with multiple 1 and padding 4.
                val leftPadding = (outputWidth - codeWidth * multiple) / 2
                var outputY = (outputHeight - codeHeight * multiple) / 2
                val output = BitMatrix(outputWidth, outputHeight)
                var codeY = 0
                while (codeY < codeHeight) {
                    var outputX = leftPadding
                    var codeX = 0
                    while (codeX < codeWidth) {
                        // Each module whose value is 1 becomes a filled square of multiple by
                        // multiple cells. The output column advances by multiple for each code
                        // column.
                        if (code.get(codeX, codeY).toInt() == 1) {
                            output.setRegion(outputX, outputY, multiple, multiple)
                        }
                        codeX++
                        outputX += multiple
                    }
                    codeY++
                    outputY += multiple
                }
                return output
            }

            else -> {
                // Any format without a case here throws IllegalArgumentException.
                val writer: Writer = when (format) {
                    BarcodeFormat.EAN_8 -> UpcEanWriter(1)
                    BarcodeFormat.UPC_E -> UpcEanWriter(2)
                    BarcodeFormat.EAN_13 -> UpcEanWriter(0)
                    BarcodeFormat.UPC_A -> com.datadog.android.log.internal.logger.a_2(1)
                    // QR codes come back to this class with kind 2, which runs the scaling branch
                    // above.
                    BarcodeFormat.QR_CODE -> ScannerAdapter(2)
                    BarcodeFormat.CODE_39 -> OneDWriter(1)
                    BarcodeFormat.CODE_93 -> OneDWriter(2)
                    BarcodeFormat.CODE_128 -> Code128Writer()
                    BarcodeFormat.ITF -> OneDWriter(0)
                    BarcodeFormat.PDF_417 -> Pdf417Writer()
                    BarcodeFormat.CODABAR -> CodabarWriter()
                    BarcodeFormat.DATA_MATRIX -> DataMatrixEncoder(22)
                    BarcodeFormat.AZTEC -> Converters(20)
                    else -> throw IllegalArgumentException("No encoder available for format $format")
                }
                return writer.encode(
                    contents,
                    format,
                    width,
                    height,
                    hints,
                )
            }
        }
    }

    override fun a(context: Context) {
    }

    override fun onSizeChanged(
        quiet: Int,
        error: Int,
        colorHint: Int,
        pressedFirst: Boolean,
    ) {
    }

    override fun e(): ScanConfig {
        return ScanConfig()
    }

    override fun l(): ScanOptions {
        return ScanOptions()
    }

    /**
     * Both branches first look up ScannerKey from the container and discard the result. Kind 9
     * then yields a BarcodeScanner, and every other kind yields DataMatrixEncoder(0).
     */
    override fun createComponent(container: ComponentContainer): Any {
        return when (kind) {
            9 -> {
                container.get(ScannerKey::class.java)
                BarcodeScanner()
            }

            else -> {
                container.get(ScannerKey::class.java)
                zzss.zzb("common")
                DataMatrixEncoder(0)
            }
        }
    }

    override fun accept(event: Any) {
    }

    override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) {
    }

    /**
     * Logs the failure under a fixed tag and does not rethrow it.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    /**
     * Only the first map entry is examined; an empty map makes first() throw
     * NoSuchElementException.
     */
    override fun normalize(
        skus: MutableMap<String, ImmutableList<SkuCode>>,
    ): MutableMap<String, ImmutableList<SkuCode>>? {
        val entry = skus.entries.first()
        val normalizedList = mergeDuplicateSkus(entry.value)

        // If merging returns null, the map is left untouched and null is returned. Otherwise the
        // first key's list is replaced in place and the same map instance is returned.
        if (normalizedList != null) {
            skus[entry.key] = normalizedList.toImmutableList()
            return skus
        }

        return null
    }

    override fun buildItems(
        key: String,
        newSku: SkuCode,
        skus: MutableMap<String, ImmutableList<SkuCode>>,
    ): ImmutableList<SkuCode>? {
        val sameKeyItems = skus[key]?.toMutableList()
        // The empty-SKU check runs before the duplicate check, so an empty SKU is marked
        // FieldError.EMPTY whatever else shares the key.
        if (newSku.sku.isEmpty()) {
            return replaceItemInList(
                sameKeyItems,
                newSku,
                state = FieldError.EMPTY,
            ).toImmutableList()
        }
        // Deleted items are ignored. A missing key gives a null filter result, and the method
        // falls through to return null.
        val maybeSameKeyDuplicates = skus[key]?.filter {
            it.sku == newSku.sku && !it.isDeleted
        }
        // Two or more live items with the same SKU mark the new item ActionSuccessState.SUCCESS. A
        // single match returns null, so the caller keeps its current list.
        if (maybeSameKeyDuplicates?.isNotEmpty() == true && maybeSameKeyDuplicates.size > 1) {
            return replaceItemInList(
                sameKeyItems,
                newSku,
                state = ActionSuccessState.SUCCESS,
            ).toImmutableList()
        }

        return null
    }

    override fun toResult(
        skus: MutableMap<String, ImmutableList<SkuCode>>,
    ): OneShotValue<FieldError>? {
        // Looks only at the first item of the first entry; an empty map or an empty first list
        // throws instead of returning null.
        return if (skus.entries.first().value[0].sku.isEmpty()) {
            OneShotValue(FieldError.EMPTY)
        } else {
            null
        }
    }

    /**
     * Arrays of up to 1024 frames come back as the same instance. Longer ones are cut to exactly
     * 1024 frames, keeping both ends.
     */
    override fun trimStackTrace(stackTraceElements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val maxLength = 1024
        val half = maxLength / 2
        // For 1500 frames the result holds indices 0 to 511 followed by 988 to 1499, dropping the
        // 476 frames in between.
        if (stackTraceElements.size > maxLength) {
            val trimmedElements: Array<StackTraceElement?> = arrayOfNulls(maxLength)
            // arraycopy the first 512 stacktraceElements into the first half of trimmed
            // and the last 512 into the last half
            System.arraycopy(
                /* src = */
                stackTraceElements,
                /* srcPos = */
                0,
                /* dest = */
                trimmedElements,
                /* destPos = */
                0,
                /* length = */
                half,
            )
            // Copies the tail into the second half; the two 512-frame copies together fill every
            // slot of the new array.
            System.arraycopy(
                /* src = */
                stackTraceElements,
                /* srcPos = */
                stackTraceElements.size - half,
                /* dest = */
                trimmedElements,
                /* destPos = */
                half,
                /* length = */
                half,
            )

            return trimmedElements
        }
        return stackTraceElements
    }

    override fun onResult(menu: MenuBuilder, closing: Boolean) {
    }

    override fun shouldIgnore(menu: MenuBuilder): Boolean {
        return false
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 16 reports a fixed name; every other kind falls back to the default identity
            // text.
            16 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun makeLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            // Each call builds a new Path with a single open segment from the first point to the
            // second.
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * Deletes the given number of characters around a collapsed cursor, widened to cover
         * any [MarkerSpan] the range touches. With [deleteEntireCharacter], a surrogate pair
         * counts as one character and a broken pair cancels the deletion.
         */
        @JvmStatic
        fun deleteSpannedRange(
            textMutationHelper: BatchEditor,
            content: Editable?,
            deleteBeforeCursor: Int,
            deleteAfterCursor: Int,
            deleteEntireCharacter: Boolean,
        ): Boolean {
            // Null content, a negative count, a missing selection (-1) or a non-collapsed
            // selection all return false and leave the text untouched.
            if (content != null && deleteBeforeCursor >= 0 && deleteAfterCursor >= 0) {
                val selectionStart = Selection.getSelectionStart(content)
                val selectionEnd = Selection.getSelectionEnd(content)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var rangeStart: Int
                    var rangeEnd: Int
                    if (deleteEntireCharacter) {
                        // Walk backwards from the cursor
                        rangeStart = -1
                        run {
                            // Moves left from the cursor until delete reaches zero, counting a
                            // surrogate pair as one character. rangeStart stays -1 if it meets a
                            // broken pair.
                            var idx = selectionStart
                            var delete = Math.max(deleteBeforeCursor, 0)
                            val contentLength = content.length
                            if (idx >= 0 && contentLength >= idx && delete >= 0) {
                                var needsHighSurrogate = false
                                while (true) {
                                    // Example: in "a😀b" with the cursor at 3 and one character to
                                    // delete, index 2 is a low surrogate and index 1 its high
                                    // partner. delete then reaches zero and rangeStart becomes 1,
                                    // so both halves are removed.
                                    if (delete == 0) {
                                        rangeStart = idx
                                        return@run
                                    }
                                    idx--
                                    if (idx < 0) {
                                        // Running off the start stops at 0, unless a low surrogate
                                        // is still waiting for its high half, in which case the
                                        // walk fails.
                                        if (!needsHighSurrogate) {
                                            rangeStart = 0
                                        }
                                        return@run
                                    }
                                    val ch = content[idx]
                                    if (needsHighSurrogate) {
                                        // A low surrogate without a high partner, or a lone high
                                        // surrogate met while moving left, ends the walk with
                                        // rangeStart still -1.
                                        if (!Character.isHighSurrogate(ch)) {
                                            return@run
                                        }
                                        delete--
                                        needsHighSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        delete--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        return@run
                                    } else {
                                        needsHighSurrogate = true
                                    }
                                }
                            }
                        }

                        // Walk forwards from the cursor
                        rangeEnd = -1
                        run {
                            var idx = selectionEnd
                            var delete = Math.max(deleteAfterCursor, 0)
                            val contentLength = content.length
                            if (idx >= 0 && contentLength >= idx && delete >= 0) {
                                var needsLowSurrogate = false
                                while (true) {
                                    if (delete == 0) {
                                        rangeEnd = idx
                                        return@run
                                    }
                                    // Reaching the end of the text clamps rangeEnd to the length,
                                    // unless a high surrogate is still waiting for its low half.
                                    if (idx >= contentLength) {
                                        if (!needsLowSurrogate) {
                                            rangeEnd = contentLength
                                        }
                                        return@run
                                    }
                                    val ch = content[idx]
                                    // Moving right, the high half comes first. idx has already
                                    // passed it, so once the low half counts, rangeEnd lands after
                                    // the whole pair.
                                    if (needsLowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            return@run
                                        }
                                        delete--
                                        idx++
                                        needsLowSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        delete--
                                        idx++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        return@run
                                    } else {
                                        idx++
                                        needsLowSurrogate = true
                                    }
                                }
                            }
                        }

                        // If either walk fails, the whole deletion is cancelled, so a pair is
                        // never split.
                        if (rangeStart == -1 || rangeEnd == -1) {
                            return false
                        }
                    } else {
                        // Without surrogate handling the counts are plain char offsets clamped to
                        // the text, so this path can cut a surrogate pair in half.
                        rangeStart = Math.max(
                            selectionStart - deleteBeforeCursor,
                            0,
                        )
                        rangeEnd = Math.min(
                            selectionEnd + deleteAfterCursor,
                            content.length,
                        )
                    }

                    val markerSpans = content.getSpans(
                        rangeStart,
                        rangeEnd,
                        MarkerSpan::class.java,
                    )

                    // When no MarkerSpan overlaps the range, the method returns false with the
                    // text unchanged, even if the range is non-empty.
                    if (markerSpans != null && markerSpans.isNotEmpty()) {
                        // Extend the range to include these markers
                        for (markerSpan in markerSpans) {
                            val markerStart = content.getSpanStart(markerSpan)
                            val markerEnd = content.getSpanEnd(markerSpan)
                            // Each overlapping span widens the range to cover it fully. For
                            // example, range 5..6 with a marker at 3..8 becomes 3..8.
                            rangeStart = Math.min(markerStart, rangeStart)
                            rangeEnd = Math.max(markerEnd, rangeEnd)
                        }

                        // Clamping keeps the delete call within 0 and the text length.
                        val finalRangeStart = Math.max(rangeStart, 0)
                        val finalRangeEnd = Math.min(rangeEnd, content.length)

                        // The delete is wrapped in a batch edit so that the editor receives it as
                        // one change.
                        textMutationHelper.beginBatchEdit()
                        content.delete(finalRangeStart, finalRangeEnd)
                        textMutationHelper.endBatchEdit()
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Writes value between double quotes. Characters below 128 are escaped through the
         * JsonEscapes table, and U+2028 and U+2029 get fixed escapes.
         */
        @JvmStatic
        fun writeJsonString(sink: Buffer, value: String) {
            val replacements: Array<String?> = JsonEscapes.replacementChars
            sink.writeByte(+'"'.code)
            var i: Int
            // start marks the first character not yet written, so runs that need no escaping are
            // flushed as one writeUtf8 slice.
            var start = 0
            val length: Int = value.length
            i = 0
            while (i < length) {
                val c: Char = value[i]
                var replacement: String?
                if (c.code < 128) {
                    // A null table slot means the ASCII character is kept as it is; a non-null
                    // slot is the text written in its place.
                    replacement = replacements[c.code]
                    if (replacement == null) {
                        i++
                        continue
                    }
                } else if (c.code == 0x2028) {
                    // These two separators are written as six-character escapes. Every other
                    // character from 128 up is copied unchanged.
                    replacement = "\\u2028"
                } else if (c.code == 0x2029) {
                    replacement = "\\u2029"
                } else {
                    i++
                    continue
                }
                // Flushes the pending run before the escape. For a"b the run "a" is written, then
                // the table's replacement for the quote, and start moves to 2.
                if (start < i) {
                    sink.writeUtf8(value, start, i)
                }
                sink.writeUtf8(replacement)
                start = i + 1
                i++
            }
            // Writes the unescaped tail after the last escape, or the whole value when nothing
            // needed escaping.
            if (start < length) {
                sink.writeUtf8(value, start, length)
            }
            sink.writeByte(+'"'.code)
        }
    }
}
