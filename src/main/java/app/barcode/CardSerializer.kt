/*
 * Turns a string into a Data Matrix barcode, and through one shared class also supplies small
 * fixed behaviours for many unrelated interfaces, with the constructor argument mode used by
 * toString. encode drives the barcode path: it builds a codeword string either by a minimal-path
 * search over six encodation modes or by stepping through an array of mode encoders that share one
 * EncoderContext. It then appends Reed-Solomon error correction, places the codeword bits in a
 * module grid, adds borders around each data region and scales the result into a BitMatrix. An
 * instance placed at index 4 of that encoder array handles EDIFACT in encodeStep, using
 * unpackChunk to pack four 6-bit values into three bytes. The other overrides return constants,
 * echo or rethrow their input, read settings from JSON, read style attributes, or start a
 * reference-cleaning daemon thread.
 */
package app.barcode

import camera.CameraInfoTask

import shape.CornerSize

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.impl.h0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.datastore.core.CorruptionException

import checks.Preconditions

import com.datadog.android.api.storage.EventType
import com.datadog.android.core.internal.system.i
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

import common.Provider

import components.ComponentContainer
import components.ComponentFactory

import datamatrix.Encoder
import datamatrix.EncoderContext
import datamatrix.ErrorCorrection
import datamatrix.MinimalInput
import datamatrix.SymbolInfo
import datamatrix.TextEncoder

import deferred.LazyValues

import filter.Filter

import grid.ByteMatrix

import handlers.MultiHandler

import highlevel.EncoderUtil

import java.io.File
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import layout.Placement

import logging.Logger

import mapping.Mapper

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import org.slf4j.helpers.NOPLogger

import raster.BitMatrix

import refs.ReferenceCleaner
import refs.TrackedReference

import resources.Styleable

import resutil.ResourceUtils

import service.Service

import session.SessionHandle

import settings.FeatureFlags
import settings.Settings
import settings.SettingsJsonTransform

import setup.CameraSetup

import shapes.CornerHandler
import shapes.ShapeAppearance
import shapes.SwitchHandler

import storage.DataWriter
import storage.EventBatchWriter

import strings.StringUtil

import tasks.SwitchTask

import threads.QueueRunnable

import app.ui.unit.Density

import values.IntPair

/**
 * Implementation shared by several interfaces; [mode] selects which behaviour an instance stands for.
 */
class CardSerializer(@JvmField val mode: Int) : Mapper, DataWriter, CornerSize, Filter, ComponentFactory,
    com.datadog.android.core.internal.metrics.d_2, i, VisualTransformation, androidx.datastore.core.b_2, Service,
    Provider, ILoggerFactory, SettingsJsonTransform, Writer, Encoder {

    /**
     * Secondary constructor; whatever the arguments are, the resulting instance has mode 21.
     */
    constructor(
        sessionHandle: SessionHandle,
        characteristics: CameraCharacteristicsCompat,
        cameraState: h0_2,
        executor: java.util.concurrent.Executor,
        setup: CameraSetup
    ) : this(21) {
        val hardwareLevel: Int? = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        hardwareLevel?.toInt()
        MultiHandler(cameraState)
        LazyValues.of(CameraInfoTask(characteristics, 27))
    }

    companion object {

        /**
         * Reads the calendar item style attributes of the given style resource.
         */
        @JvmStatic
        fun createFromAttributes(context: Context, selectionStyle: Int): CardSerializer {
            // A style resource id of 0 is rejected before any attribute lookup, since
            // obtainStyledAttributes needs a real style to read from.
            Preconditions.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", selectionStyle != 0)
            val attributes: TypedArray = context.obtainStyledAttributes(selectionStyle, Styleable.calendarItem)
            // Attribute indices are not in left, top, right, bottom order: index 0 gives left, 2
            // gives top, 1 gives right and 3 gives bottom, and each missing dimension falls back
            // to 0 pixels.
            val left = attributes.getDimensionPixelOffset(0, 0)
            val top = attributes.getDimensionPixelOffset(2, 0)
            val right = attributes.getDimensionPixelOffset(1, 0)
            val bottom = attributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(left, top, right, bottom)
            ResourceUtils.getColorStateList(context, attributes, 4)
            ResourceUtils.getColorStateList(context, attributes, 9)
            ResourceUtils.getColorStateList(context, attributes, 7)
            attributes.getDimensionPixelSize(8, 0)
            ShapeAppearance.builder(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0),
                CornerHandler(0)
            ).build()
            // The TypedArray is recycled only after every read above; the platform does not allow
            // reading from it after this point.
            attributes.recycle()
            // The returned instance has mode 13.
            val style = CardSerializer(13)
            Preconditions.checkDimension(insets.left)
            Preconditions.checkDimension(insets.top)
            Preconditions.checkDimension(insets.right)
            Preconditions.checkDimension(insets.bottom)
            return style
        }

        /**
         * Packs the first one to four 6-bit values of the builder into one to three bytes.
         */
        @JvmStatic
        fun unpackChunk(scalarBuilder: StringBuilder): String {
            val count = scalarBuilder.length
            // An empty builder fails with IllegalStateException from check, so callers must hold
            // at least one value.
            check(count != 0) { "StringBuilder must not be empty" }
            val c1 = scalarBuilder[0]
            // Positions past the end count as zero, so the 24-bit sum below is always built from
            // four slots.
            val c2 = if (count >= 2) scalarBuilder[1] else 0.toChar()
            val c3 = if (count >= 3) scalarBuilder[2] else 0.toChar()
            val c4 = if (count >= 4) scalarBuilder[3] else 0.toChar()

            // Each value occupies 6 bits, with the first in the top bits: for values 1, 2, 3, 4
            // the sum is 0x40000 + 0x2000 + 0xC0 + 4 = 0x420C4.
            val full =
                (c1.code shl 18) + (c2.code shl 12) + (c3.code shl 6) + c4.code
            // The 24 bits are split into three bytes from the most significant down; for the sum
            // 0x420C4 they are 0x04, 0x20 and 0xC4. The infix and is applied before shr because
            // both are evaluated left to right.
            val u1 = (full and 0x00FF0000 shr 16).toChar()
            val u2 = (full and 0x0000FF00 shr 8).toChar()
            val u3 = (full and 0x000000FF).toChar()
            val result = StringBuilder(3)
            result.append(u1)
            // Fewer input values emit fewer bytes: one value yields one byte, two yield two, and
            // three or four yield three, which encodeStep relies on when it flushes a partial
            // group.
            if (count >= 2) result.append(u2)
            if (count >= 3) result.append(u3)
            return result.toString()
        }
    }

    /**
     * Does nothing with the given context.
     */
    override fun a(context: Context) {
    }

    /**
     * Returns its argument unchanged, so this mapping is the identity.
     */
    override fun apply(o1: Any?): Any? {
        return o1
    }

    // EDIFACT encoding step
    override fun encodeStep(context: EncoderContext) {
        // buffer collects 6-bit EDIFACT values until four are ready to be packed into three
        // codewords. message and codewords are refreshed from the context on each pass, so the
        // tail code below uses current references.
        val buffer = StringBuilder()
        var message: String = context.message
        var codewords: StringBuilder = context.codewords
        // unlatch stays 1 only when the final partial group should not be written and its
        // characters should be handed back to the next encoder.
        var unlatch = 1
        while (true) {
            val hasMore = context.hasMoreCharacters()
            message = context.message
            codewords = context.codewords
            unlatch = 1
            if (!hasMore) {
                break
            }
            var c = context.currentChar().code
            // Values 32 through 63 are stored as they are, because they already fit in six bits.
            if (c >= 32 && c <= 63) {
                buffer.append(c.toChar())
            } else {
                if (c < 64 || c > 94) {
                    EncoderUtil.illegalCharacter(c.toChar())
                    throw NullPointerException()
                }
                // Values 64 through 94 are shifted down by 64, giving 0 through 30, so every
                // stored value fits in six bits.
                c -= 64
                buffer.append(c.toChar())
            }
            // The character is consumed before the group check, so pos always points past every
            // value held in buffer.
            context.pos++
            if (buffer.length < 4) {
                continue
            }
            // A full group of four values becomes three codewords and leaves the buffer, which is
            // then empty again.
            codewords.append(unpackChunk(buffer))
            buffer.delete(0, 4)
            // After each full group the remaining message is examined from pos; any result other
            // than 4, the EDIFACT index in encode's encoder array, ends this mode and requests
            // mode 0.
            if (EncoderUtil.lookAheadTest(message, context.pos, 4) != 4) {
                context.newEncoding = 0
                break
            }
        }
        // Unlatch character
        buffer.append('\u001f')
        // The appended unlatch value is 31, so count below is the number of leftover values plus
        // one. The finally block makes every exit, including the early returns and exceptions,
        // request mode 0.
        try {
            val count = buffer.length
            if (count == 0) {
                return
            }
            // When only the unlatch value is pending, nothing is written if the remaining
            // characters fit and at most two codewords are free; the symbol then ends in mode 0
            // without an explicit unlatch.
            if (count == 1) {
                context.updateSymbolInfo(codewords.length)
                // available is the free data capacity of the smallest symbol that holds the
                // current codewords. remaining excludes the skipAtEnd characters. If remaining
                // does not fit, the symbol is chosen again with room for one more codeword and
                // available is recomputed.
                var available = context.symbolInfo.dataCapacity - codewords.length
                val remaining = message.length - context.skipAtEnd - context.pos
                if (remaining > available) {
                    context.updateSymbolInfo(codewords.length + 1)
                    available = context.symbolInfo.dataCapacity - codewords.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            // Because the loop packs every group of four, count can be at most 4 (three leftovers
            // plus the unlatch value).
            if (count > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // restChars is the number of real leftover characters; encoded packs them together
            // with the unlatch value, so two leftovers give three values and three bytes.
            val restChars = count - 1
            val encoded = unpackChunk(buffer)
            // The partial group is written whenever more input follows or three characters are
            // left over.
            if (context.hasMoreCharacters() || restChars > 2) {
                unlatch = 0
            }
            // With at most two leftovers, the group is also written when the symbol, sized for
            // them, still has at least three free codewords; the symbol is then resized for the
            // full packed length.
            if (restChars <= 2) {
                context.updateSymbolInfo(codewords.length + restChars)
                if (context.symbolInfo.dataCapacity - codewords.length >= 3) {
                    context.updateSymbolInfo(codewords.length + encoded.length)
                    unlatch = 0
                }
            }
            // Otherwise the symbol choice is cleared and pos moves back by restChars, so the next
            // encoder reads those characters again.
            if (unlatch != 0) {
                context.symbolInfo = null
                context.pos -= restChars
            } else {
                codewords.append(encoded)
            }
        } finally {
            context.newEncoding = 0
        }
    }

    /**
     * Gives 0 pixels for every density and size.
     */
    override fun toPx(density: Density, size: Long): Float {
        return 0.0f
    }

    /**
     * Every name gets the same no-operation logger, so nothing logged through it is recorded.
     */
    override fun getLogger(name: String?): Logger {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * Whatever the input, the offset mapping is the fixed IntPair(1, 5).
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = StringUtil.concat(text.text, "%")
        val offsetMapping = IntPair(1, 5)
        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }

    /**
     * Rethrows the exception unchanged, so no replacement value is ever produced.
     */
    override fun f(e: CorruptionException): Any? {
        throw e
    }

    /**
     * Encodes contents as a Data Matrix symbol and returns a BitMatrix of at least width by height
     * modules, or larger when the symbol itself does not fit. hints may be null; the shape then
     * stays FORCE_NONE and the non-compact path is taken.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        var input = contents
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        // Only DATA_MATRIX is accepted and negative dimensions are rejected; a width or height of
        // zero is allowed and yields the unscaled symbol.
        require(format == BarcodeFormat.DATA_MATRIX) { "" + format }
        require(width >= 0 && height >= 0) {
            "" + width + "" + height
        }
        // Honor shape hint
        var shape = SymbolShapeHint.FORCE_NONE
        // A DATA_MATRIX_SHAPE hint replaces FORCE_NONE, while a null value for it leaves
        // FORCE_NONE in place.
        if (hints != null) {
            val requestedShape = hints[EncodeHintType.DATA_MATRIX_SHAPE] as SymbolShapeHint?
            if (requestedShape != null) {
                shape = requestedShape
            }
            if (hints[EncodeHintType.MIN_SIZE] != null) {
                throw ClassCastException()
            }
            if (hints[EncodeHintType.MAX_SIZE] != null) {
                throw ClassCastException()
            }
        }

        // 1. step: Data encodation
        val highLevel: String
        // The compact path is taken only when DATA_MATRIX_COMPACT is present and its string form
        // is "true" in any letter case; toBoolean treats every other value as false.
        if (hints != null && hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT) &&
            hints[EncodeHintType.DATA_MATRIX_COMPACT]!!.toString().toBoolean()
        ) {
            val gs1_format = hints.containsKey(EncodeHintType.GS1_FORMAT) &&
                hints[EncodeHintType.GS1_FORMAT]!!.toString().toBoolean()
            // CHARACTER_SET is looked up by name with Charset.forName, which throws for an unknown
            // name; without that hint the charset stays null.
            val charset: Charset? = if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                Charset.forName(hints[EncodeHintType.CHARACTER_SET]!!.toString())
            } else {
                null
            }
            val fnc1 = if (gs1_format) 29 else -1
            val macroId: Int
            if (contents.startsWith("") && contents.endsWith("")) {
                input = StringUtil.cut(2, 7, contents)
                macroId = 5
            } else if (contents.startsWith("") && contents.endsWith("")) {
                input = StringUtil.cut(2, 7, contents)
                macroId = 6
            } else {
                macroId = 0
            }
            // MinimalInput receives the possibly shortened input, the charset, the FNC1 value (29
            // with GS1_FORMAT, otherwise -1), the shape and the macro id.
            val minimalInput = MinimalInput(input, charset, fnc1, shape, macroId)
            val inputLength = minimalInput.bytes.size
            // edges has one row for each byte position 0 through inputLength and one slot per mode
            // 0 through 5; paths are grown forward from position 0.
            val edges = Array(inputLength + 1) { arrayOfNulls<com.google.zxing.datamatrix.encoder.b_2>(6) }
            com.google.zxing.datamatrix.encoder.d_2.b(minimalInput, edges, 0, null)
            // Each position before the end extends every edge that reached it. Row i-1 is then set
            // to null, and the loop never reads that row again.
            for (i in 1..inputLength) {
                for (j in 0 until 6) {
                    val edge = edges[i][j]
                    if (edge != null && i < inputLength) {
                        com.google.zxing.datamatrix.encoder.d_2.b(minimalInput, edges, i, edge)
                    }
                }
                for (j in 0 until 6) {
                    edges[i - 1][j] = null
                }
            }
            // The winner is the edge reaching the end with the lowest f, where modes 1 to 3 are
            // charged one extra. The comparison is strict, so a tie keeps the lower mode index: f
            // of 10 in mode 0 and 9 in mode 2 both give 10, and mode 0 wins.
            var minimalSize = Int.MAX_VALUE
            var minimalJ = -1
            for (j in 0 until 6) {
                val edge = edges[inputLength][j]
                if (edge != null) {
                    var size = edge.f
                    if (j >= 1 && j <= 3) {
                        size++
                    }
                    if (size < minimalSize) {
                        minimalJ = j
                        minimalSize = size
                    }
                }
            }
            // If no edge reaches the end, encoding fails with IllegalStateException.
            if (minimalJ < 0) {
                throw IllegalStateException("" + minimalInput + "\"")
            }
            val result = com.google.zxing.datamatrix.encoder.c_2(edges[inputLength][minimalJ])
            // The result bytes are decoded as ISO-8859-1, so each byte 0..255 becomes exactly one
            // char, and later steps treat each char as one codeword.
            highLevel = String(result.a, StandardCharsets.ISO_8859_1)
        } else {
            val forceC40 = hints != null && hints.containsKey(EncodeHintType.FORCE_C40) &&
                hints[EncodeHintType.FORCE_C40]!!.toString().toBoolean()
            // The C40 encoder is kept in its own variable because the forced-C40 prefix below
            // calls it directly. The array order fixes the mode indices that newEncoding values
            // refer to, from 0 for ASCII through 5 for Base 256.
            val c40Encoder = MultiHandler(23)
            val encoders: Array<Encoder> =
                arrayOf(
                    SwitchHandler(23),  // ASCII
                    c40Encoder,  // C40
                    TextEncoder(0),  // Text
                    TextEncoder(1),  // X12
                    CardSerializer(23),  // EDIFACT
                    SwitchTask(23) // Base 256
                )

            // One EncoderContext is shared by every encoder step. A non-negative newEncoding after
            // a step selects the next encoder.
            val encodingState = EncoderContext(contents)
            encodingState.symbolShape = shape
            if (contents.startsWith("") && contents.endsWith("")) {
                // This branch writes a header codeword first, keeps the last two characters out of
                // encoding through skipAtEnd, and starts pos after seven characters.
                encodingState.writeCodeword('\u00ec')
                encodingState.skipAtEnd = 2
                encodingState.pos += 7
            } else if (contents.startsWith("") && contents.endsWith("")) {
                encodingState.writeCodeword('\u00ed')
                encodingState.skipAtEnd = 2
                encodingState.pos += 7
            }
            val codewords = encodingState.codewords
            var currentEncoderMode: Int
            // Forced C40 runs the C40 encoder over the whole remaining message first. It remembers
            // p and efficientBufLength at the last point where the buffer held only whole triples,
            // because three C40 values pack into two codewords.
            if (forceC40) {
                val sb = StringBuilder()
                var p = encodingState.pos
                var efficientBufLength = 0
                var efficientCharPos = 0
                while (encodingState.hasMoreCharacters()) {
                    val ch = encodingState.currentChar()
                    encodingState.pos++
                    efficientCharPos = c40Encoder.encodeChar(sb, ch)
                    if (sb.length % 3 == 0) {
                        p = encodingState.pos
                        efficientBufLength = sb.length
                    }
                }
                if (efficientBufLength != sb.length) {
                    // Fall back to the last full C40 triple if the rest does not fit
                    val unwritten = sb.length / 3 * 2
                    // neededChars counts the current codewords, two for each complete triple, and
                    // one for the latch written below; 5 existing codewords and 7 C40 values give
                    // 5 + 4 + 1 = 10.
                    val neededChars = codewords.length + unwritten + 1
                    encodingState.updateSymbolInfo(neededChars)
                    val availableChars = encodingState.symbolInfo.dataCapacity - neededChars
                    val rest = sb.length % 3
                    // A leftover of two values is kept only if exactly two codewords remain free.
                    // A leftover of one is kept only if exactly one remains and the last
                    // encodeChar call returned at most 3. Otherwise the buffer and pos fall back
                    // to the last whole triple.
                    if (rest == 2 && availableChars != 2 || rest == 1 && (efficientCharPos > 3 || availableChars != 1)) {
                        sb.setLength(efficientBufLength)
                        encodingState.pos = p
                    }
                }
                if (sb.length > 0) {
                    // The C40 latch codeword 230 is written only when there is something left to
                    // encode in C40.
                    encodingState.writeCodeword('\u00e6')
                }
                // After handleEod, newEncoding becomes the starting mode and is reset to -1, so
                // the main loop does not treat it as a new switch request.
                c40Encoder.handleEod(encodingState, sb)
                currentEncoderMode = encodingState.newEncoding
                encodingState.newEncoding = -1
            } else {
                currentEncoderMode = 0
            }

            // After each step, a non-negative newEncoding switches the mode for the next step and
            // is reset, so each request is acted on once.
            while (encodingState.hasMoreCharacters()) {
                encoders[currentEncoderMode].encodeStep(encodingState)
                val newMode = encodingState.newEncoding
                if (newMode >= 0) {
                    encodingState.newEncoding = -1
                    currentEncoderMode = newMode
                }
            }
            val codewordCount = codewords.length
            encodingState.updateSymbolInfo(codewords.length)
            val dataCapacity = encodingState.symbolInfo.dataCapacity
            // The unlatch codeword 254 is added only when space remains and the last mode is not
            // 0, 4 or 5, that is not ASCII, EDIFACT or Base 256.
            if (codewordCount < dataCapacity && currentEncoderMode != 0 && currentEncoderMode != 5 && currentEncoderMode != 4) {
                encodingState.writeCodeword('\u00fe') // Unlatch (254)
            }
            // Padding
            if (codewords.length < dataCapacity) {
                // The first pad codeword is always 129; later pads use the position-based scheme
                // below.
                codewords.append('\u0081')
            }
            while (codewords.length < dataCapacity) {
                // Each pad depends on its 1-based position: with 10 codewords already written, (11
                // * 149) % 253 = 121 and 121 + 130 = 251. Values above 254 are reduced by 254.
                val pseudoRandom = (codewords.length + 1) * 149 % 253
                var padCodeword = pseudoRandom + 130
                if (padCodeword > 254) {
                    padCodeword = pseudoRandom - 124
                }
                codewords.append(padCodeword.toChar())
            }
            highLevel = codewords.toString()
        }

        // 2. step: ECC generation
        val symbolInfo = SymbolInfo.lookup(highLevel.length, shape)
        val factorSets = ErrorCorrection.FACTOR_SETS
        val dataCapacity = symbolInfo.dataCapacity
        // SymbolInfo.lookup picks a symbol by length, and the codewords must fill its data
        // capacity exactly; on the non-compact path the padding above ensures this.
        if (highLevel.length != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCodewords = symbolInfo.errorCodewords
        val sb = StringBuilder(dataCapacity + errorCodewords)
        sb.append(highLevel)
        // With one block the error codewords are appended directly; otherwise data and error
        // codewords are interleaved across the blocks.
        val blockCount = symbolInfo.interleavedBlockCount()
        if (blockCount == 1) {
            sb.append(ErrorCorrection.createECCBlock(errorCodewords, highLevel))
        } else {
            // The builder is stretched to its initial capacity, dataCapacity + errorCodewords, so
            // every error slot exists before setCharAt fills it. Appending highLevel stayed within
            // that capacity.
            sb.setLength(sb.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            for (i in 0 until blockCount) {
                dataSizes[i] = symbolInfo.dataLengthForInterleavedBlock(i + 1)
                errorSizes[i] = symbolInfo.rsBlockError
            }
            // Interleave the data and error correction blocks
            for (block in 0 until blockCount) {
                val temp = StringBuilder(dataSizes[block])
                var d = block
                // Block b takes every blockCount-th data codeword starting at b; with 2 blocks,
                // block 0 gets codewords 0, 2, 4 and block 1 gets 1, 3, 5.
                while (d < dataCapacity) {
                    temp.append(highLevel[d])
                    d += blockCount
                }
                val ecc = ErrorCorrection.createECCBlock(errorSizes[block], temp.toString())
                var e = block
                var pos = 0
                // Error codewords are interleaved the same way after the data: codeword k of block
                // b goes to position dataCapacity + b + k * blockCount.
                while (e < errorSizes[block] * blockCount) {
                    sb.setCharAt(dataCapacity + e, ecc[pos])
                    e += blockCount
                    pos++
                }
            }
        }
        val codewords = sb.toString()

        val horizontalRegions = symbolInfo.horizontalDataRegions()
        val matrixWidth = symbolInfo.matrixWidth
        val verticalRegions = symbolInfo.verticalDataRegions()
        val matrixHeight = symbolInfo.matrixHeight
        // The placement grid covers only the data area, without the region borders: regions times
        // region size in each direction.
        val placement = Placement(codewords, horizontalRegions * matrixWidth, verticalRegions * matrixHeight)
        var bit = 0
        var column = 0
        // Placement starts at row 4, column 0 and moves in a zigzag along diagonals; bit counts
        // the codewords placed so far, and each codeword fills 8 modules.
        var row = 4
        var numColumns: Int
        var numRows: Int
        var rowsMinusTwo: Int
        var bits: ByteArray
        do {
            numColumns = placement.numColumns
            numRows = placement.numRows
            // Corner cases of the module placement
            if (row == numRows && column == 0) {
                // The four corner shapes apply only at fixed cursor positions that depend on the
                // grid size. Each one puts one codeword's 8 bits into fixed modules and advances
                // bit.
                val lastRow = numRows - 1
                placement.module(lastRow, 0, bit, 1)
                placement.module(lastRow, 1, bit, 2)
                placement.module(lastRow, 2, bit, 3)
                placement.module(0, numColumns - 2, bit, 4)
                val lastColumn = numColumns - 1
                placement.module(0, lastColumn, bit, 5)
                placement.module(1, lastColumn, bit, 6)
                placement.module(2, lastColumn, bit, 7)
                placement.module(3, lastColumn, bit, 8)
                bit++
            }
            rowsMinusTwo = numRows - 2
            if (row == rowsMinusTwo && column == 0 && numColumns % 4 != 0) {
                placement.module(numRows - 3, 0, bit, 1)
                placement.module(rowsMinusTwo, 0, bit, 2)
                placement.module(numRows - 1, 0, bit, 3)
                placement.module(0, numColumns - 4, bit, 4)
                placement.module(0, numColumns - 3, bit, 5)
                placement.module(0, numColumns - 2, bit, 6)
                val lastColumn = numColumns - 1
                placement.module(0, lastColumn, bit, 7)
                placement.module(1, lastColumn, bit, 8)
                bit++
            }
            if (row == rowsMinusTwo && column == 0 && numColumns % 8 == 4) {
                placement.module(numRows - 3, 0, bit, 1)
                placement.module(rowsMinusTwo, 0, bit, 2)
                placement.module(numRows - 1, 0, bit, 3)
                placement.module(0, numColumns - 2, bit, 4)
                val lastColumn = numColumns - 1
                placement.module(0, lastColumn, bit, 5)
                placement.module(1, lastColumn, bit, 6)
                placement.module(2, lastColumn, bit, 7)
                placement.module(3, lastColumn, bit, 8)
                bit++
            }
            if (row == numRows + 4 && column == 2 && numColumns % 8 == 0) {
                val nextBit = bit + 1
                val lastRow = numRows - 1
                placement.module(lastRow, 0, bit, 1)
                val lastColumn = numColumns - 1
                placement.module(lastRow, lastColumn, bit, 2)
                val columnMinusThree = numColumns - 3
                placement.module(0, columnMinusThree, bit, 3)
                val columnMinusTwo = numColumns - 2
                placement.module(0, columnMinusTwo, bit, 4)
                placement.module(0, lastColumn, bit, 5)
                placement.module(1, columnMinusThree, bit, 6)
                placement.module(1, columnMinusTwo, bit, 7)
                placement.module(1, lastColumn, bit, 8)
                bit = nextBit
            }
            // Sweep upward diagonally
            do {
                // A module value below zero means the module is still unset; only unset positions
                // inside the grid receive a codeword through utah.
                bits = placement.bits as ByteArray
                if (row < numRows && column >= 0 && bits[row * numColumns + column] < 0) {
                    placement.utah(row, column, bit)
                    bit++
                }
                val nextRow = row - 2
                val nextColumn = column + 2
                if (nextRow < 0 || nextColumn >= numColumns) {
                    break
                }
                column = nextColumn
                row = nextRow
            } while (true)
            // Between sweeps the cursor moves one row up and five columns right. After the
            // downward sweep it moves five rows down and one column left, reaching the next pair
            // of diagonals.
            row--
            column += 5
            // Sweep downward diagonally
            do {
                if (row >= 0 && column < numColumns && bits[row * numColumns + column] < 0) {
                    placement.utah(row, column, bit)
                    bit++
                }
                val nextRow = row + 2
                val nextColumn = column - 2
                if (nextRow >= numRows || nextColumn < 0) {
                    break
                }
                row = nextRow
                column = nextColumn
            } while (true)
            row += 5
            column--
        } while (row < numRows || column < numColumns)
        // Lower right corner is never set in loop above
        val lastColumn = numColumns - 1
        val lastRow = numRows - 1
        // If the bottom-right module is still unset, it and the module at (numRows - 2, numColumns
        // - 2) are both set to 1.
        if (bits[lastRow * numColumns + lastColumn] < 0) {
            val one: Byte = 1
            bits[lastRow * numColumns + lastColumn] = one
            bits[rowsMinusTwo * numColumns + (numColumns - 2)] = one
        }

        // 3. step: Construct the symbol
        val dataWidth = symbolInfo.horizontalDataRegions() * matrixWidth
        val dataHeight = symbolInfo.verticalDataRegions() * matrixHeight
        val symbolDataWidth = symbolInfo.horizontalDataRegions() * matrixWidth
        // Each data region gains two border modules in each direction; one region of 8 by 8 data
        // modules gives a 10 by 10 symbol.
        val symbolWidth = symbolInfo.horizontalDataRegions() * 2 + symbolDataWidth
        val symbolDataHeight = symbolInfo.verticalDataRegions() * matrixHeight
        val symbolHeight = symbolInfo.verticalDataRegions() * 2 + symbolDataHeight
        val matrix = ByteMatrix(symbolWidth, symbolHeight)
        var currentRow = 0
        for (y in 0 until dataHeight) {
            val regionRow = y % matrixHeight
            if (regionRow == 0) {
                // Alignment pattern on top of the region
                var x = 0
                var currentColumn = 0
                while (true) {
                    val rowDataWidth = symbolInfo.horizontalDataRegions() * matrixWidth
                    if (x >= symbolInfo.horizontalDataRegions() * 2 + rowDataWidth) {
                        break
                    }
                    // The top border alternates, dark on even columns, and starts dark at the left
                    // edge.
                    matrix.set(currentColumn, currentRow, x % 2 == 0)
                    currentColumn++
                    x++
                }
                currentRow++
            }
            var currentColumn = 0
            for (x in 0 until dataWidth) {
                val regionColumn = x % matrixWidth
                if (regionColumn == 0) {
                    // Each region row starts with a solid dark module, followed by data modules
                    // that are dark where bits equals 1.
                    matrix.set(currentColumn, currentRow, true)
                    currentColumn++
                }
                matrix.set(currentColumn, currentRow, bits[y * numColumns + x] == 1.toByte())
                val nextColumn = currentColumn + 1
                if (regionColumn == matrixWidth - 1) {
                    // After a region's last data column comes its right border, which is dark on
                    // even data rows.
                    matrix.set(nextColumn, currentRow, y % 2 == 0)
                    currentColumn += 2
                } else {
                    currentColumn = nextColumn
                }
            }
            val nextRow = currentRow + 1
            if (regionRow == matrixHeight - 1) {
                // Solid line below the region
                var x = 0
                var borderColumn = 0
                while (true) {
                    val rowDataWidth = symbolInfo.horizontalDataRegions() * matrixWidth
                    if (x >= symbolInfo.horizontalDataRegions() * 2 + rowDataWidth) {
                        break
                    }
                    // The bottom border of a region row is solid dark across the full symbol
                    // width, and currentRow skips past it.
                    matrix.set(borderColumn, nextRow, true)
                    borderColumn++
                    x++
                }
                currentRow += 2
            } else {
                currentRow = nextRow
            }
        }

        // Scale the symbol into the requested size
        val inputWidth = matrix.width
        val qrWidth = Math.max(width, inputWidth)
        val inputHeight = matrix.height
        val qrHeight = Math.max(height, inputHeight)
        // The symbol is scaled by the largest whole factor that fits both directions and then
        // centred: a 10 by 10 symbol in 35 by 25 gives a factor of min(3, 2) = 2, left padding 7
        // and top padding 2.
        val multiple = Math.min(qrWidth / inputWidth, qrHeight / inputHeight)
        var leftPadding = (qrWidth - inputWidth * multiple) / 2
        var topPadding = (qrHeight - inputHeight * multiple) / 2
        val output: BitMatrix
        // When either requested dimension is smaller than the symbol, the output is the bare
        // symbol size at factor 1 with no padding.
        if (height >= inputHeight && width >= inputWidth) {
            output = BitMatrix(width, height)
        } else {
            output = BitMatrix(inputWidth, inputHeight)
            leftPadding = 0
            topPadding = 0
        }
        // Every word of the output is cleared before dark modules are drawn.
        val bitCount = output.bits.size
        for (i in 0 until bitCount) {
            output.bits[i] = 0
        }
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                // Each dark module becomes a multiple by multiple square; topPadding is reused as
                // the current output row.
                if (matrix.get(inputX, inputY).toInt() == 1) {
                    output.setRegion(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return output
    }

    /**
     * Creates a cleaner, registers a tracked reference for the cleaner itself on its queue, and
     * starts a background thread that drains that queue.
     */
    override fun create(container: ComponentContainer): Any {
        val cleaner = ReferenceCleaner()
        val cleanupAction = com.datadog.android.core.internal.persistence.file.advanced.f_2(1)
        val queue = cleaner.queue
        val references = cleaner.references
        references.add(TrackedReference(cleaner, queue, references, cleanupAction))
        val task = QueueRunnable(9, queue, references)
        val thread = Thread(task, "")
        // The thread is marked daemon so it does not keep the process alive; this must be set
        // before start.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    /**
     * Always reports true.
     */
    override fun i(): Boolean {
        return true
    }

    /**
     * Never writes anything: every event is rejected by returning false.
     */
    override fun write(writer: EventBatchWriter, element: Any?, eventType: EventType): Boolean {
        return false
    }

    @Throws(JSONException::class)
    override fun buildFromJson(timeProvider: MultiHandler, json: JSONObject): Settings {
        json.optInt("settings_version", 0)
        // Missing fields take defaults: a cache of 3600 seconds, 10.0 uploads per minute, a
        // backoff base of 1.2 and 60-second backoff steps.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: IntPair
        if (json.has("session")) {
            // The session object is optional; without it, or without the field,
            // max_custom_exception_events is 8, paired with the fixed value 6.
            val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionData = IntPair(maxCustomExceptionEvents, 6)
        } else {
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionData = IntPair(maxCustomExceptionEvents, 6)
        }
        // features is required: getJSONObject throws JSONException if it is absent, which fails
        // the whole build.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at is used as given; otherwise the expiry is cacheDuration seconds
        // from now, in milliseconds, so 3600 gives now + 3,600,000.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return Settings(
            expiresAt,
            sessionData,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun l(batchFile: File, batchMetadata: com.datadog.android.core.internal.metrics.a_2) {
    }

    /**
     * Returns a new instance on each call.
     */
    override fun m(): com.datadog.android.core.internal.system.h_2 {
        return com.datadog.android.core.internal.system.h_2()
    }

    override fun n(batchFile: File, removalReason: com.datadog.android.log.internal.logger.b_2) {
    }

    override fun shutdown() {
    }

    /**
     * Only Float instances pass; null, Double and other numbers fail.
     */
    override fun test(o: Any?): Boolean {
        return o is Float
    }

    override fun toString(): String {
        // Mode 5 reports itself as ZeroCornerSize; every other mode uses the default Object
        // string.
        return when (mode) {
            5 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }
}
