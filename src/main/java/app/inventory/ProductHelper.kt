/*
 * Bundles unrelated behaviours in one open class. The companion maps a ProductSummary to
 * ProductDetails, builds configs and resolves Typefaces, which d and f reuse when they pick
 * weighted font variants. For encoding, b feeds each character through encodeChar into a buffer of
 * base-40 values and trims the tail at end of input. It always finishes in finishEncoding, which
 * packs whole triples into codeword pairs through emitGroup. Camera profile lookups and several
 * empty or constant overrides complete the implemented interfaces.
 */
package app.inventory

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import productdetails.NumericIdentifier
import productdetails.ProductDetails
import productdetails.SkuIdentifier
import inventory.report.BooleanField
import inventory.report.DateField
import inventory.report.IntField
import inventory.report.ProductField
import inventory.report.QrField
import inventory.report.StringArrayField
import inventory.report.StringField
import inventory.report.ImageSize
import app.product.model.ProductSummary
import l2.C_2
import api.schema.ProductType
import selections.OperationSelections
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.datadog.android.ndk.internal.NdkCrashHandler
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.camera.core.impl.h0_2
import androidx.compose.ui.text.font.w
import androidx.compose.ui.text.font.x_2
import androidx.compose.ui.text.font.*
import androidx.camera.core.impl.b
import android.content.Context
import android.graphics.Typeface
import android.media.CamcorderProfile
import android.view.GestureDetector
import android.view.ViewConfiguration
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

// kind selects which implementation equals, hashCode and h use
open class ProductHelper(val kind: Int) : C_2, b4.d_2, w, q1.b_2,
    com.datadog.android.core.internal.data.upload.i,
    com.datadog.android.core.internal.system.b_2,
    com.datadog.android.ndk.internal.e_2, da.d_2, p4.c_2, s.c_2, y5.b_2 {

    constructor(context: Context, listener: B4.f_2) : this(3) {
        // the touch slop and the detector are created but not kept
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, N.a_2(this))
    }

    constructor(quirks: h0_2) : this(22) {
        quirks.b(UseTorchAsFlashQuirk::class.java)
    }

    companion object {
        var instance: ProductHelper? = null
        var profileCache: O5.f_2? = null
        var layoutCache: O5.g_2? = null
        var appContext: Context? = null

         fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            // With style 0, weight FontWeight.f and no family name, the shared DEFAULT typeface is
            // returned unchanged.
            if (style == 0 && weight == FontWeight.f && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // Otherwise x_2.c(style, weight) gives the style int; a non-empty family goes to
            // Typeface.create, and a null or empty one goes to Typeface.defaultFromStyle.
            var typefaceStyle = x_2.c(style, weight)
            if (familyName != null && familyName.isNotEmpty()) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }
         fun createConfig(helper: ProductHelper?): p4.b_2 {
            val limits = pa.a_2(8, 6)
            val flags = p4.a_2(true, false, false)
            // This is one hour (3,600,000 ms) after the call; every other argument is fixed, so
            // configs differ only here.
            val validUntil = System.currentTimeMillis() + 3600000
            return p4.b_2(validUntil, limits, flags, 10.0, 1.2, 60)
        }
         fun buildProductDetail(
            productSummary: ProductSummary,
            forSkuImage: Boolean,
            imageId: Int = 0,
            fromGrid: Boolean = false
        ): ProductDetails {
            // A positive imageId wins; zero, which is the default, or a negative value falls back
            // to the SKU.
            val id =
                if (imageId > 0) {
                    NumericIdentifier(imageId)
                } else {
                    SkuIdentifier(productSummary.sku)
                }
            // fromGrid chooses skuImages over images, and each entry keeps only its thumb and
            // original sizes, in list order.
            val images = if (fromGrid) productSummary.skuImages.map { ImageSize(it.sizes.thumb, it.sizes.original) } else productSummary.images.map { ImageSize(it.sizes.thumb, it.sizes.original) }
            // Attributes
            val customFields = productSummary.customFields.map { customField ->
                val value = customField.customFieldValueFragment
                val label = value.title
                // This shadows the outer id inside the lambda; ProductDetails still receives the
                // outer identifier.
                val id = value.name
                // Branches follow the ordinal of the field type; a missing value keeps the "-" placeholder
                when (value.type.ordinal) {
                    0 -> value.onIntegerCustomFieldValue?.let {
                        IntField(
                            label,
                            id,
                            it.integerValue.toString()
                        )
                    }
                    1 -> value.onStringCustomFieldValue?.let {
                        StringField(
                            label,
                            id,
                            it.stringValue
                        )
                    }
                    2 -> value.onBooleanCustomFieldValue?.let {
                        BooleanField(
                            label,
                            id,
                            it.booleanValue
                        )
                    }
                    3 -> value.onDateCustomFieldValue?.let { dateValue ->
                        val rawDate = dateValue.dateValue.toString()
                        // The text must start in yyyy-MM-dd form under the default locale; a
                        // ParseException gives null and so the "-" placeholder, while a parsed
                        // date is reformatted in the locale's medium style.
                        val inputFormat = SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault() )

                        val parsedDate = try {
                            inputFormat.parse(rawDate)
                        } catch (e: ParseException) {
                            null
                        }
                        parsedDate?.let {
                            DateField(
                                label,
                                id,
                                DateFormat.getDateInstance(DateFormat.MEDIUM).format(it)
                            )
                        }
                    }
                    4 -> value.onProductCustomFieldValue?.product?.let {
                        ProductField(
                            label,
                            id,
                            it
                        )
                    }
                    5 -> value.onStringArrayCustomFieldValue?.let {
                        StringArrayField(
                            label,
                            id,
                            ArrayList(it.stringArrayValue)
                        )
                    }
                    // Reads the same string member as ordinal 1 but wraps it as a QrField.
                    6 -> value.onStringCustomFieldValue?.let {
                        QrField(
                            label,
                            id,
                            it.stringValue
                        )
                    }
                    else -> null
                } ?: StringField(
                    label,
                    id,
                    "-"
                )
            }
            return ProductDetails(
                productSummary.name,
                productSummary.variantName,
                productSummary.variantParentID,
                productSummary.hasVariants,
                images,
                forSkuImage,
                customFields,
                productSummary.id,
                id,
                productSummary.sku
            )
        }
        // Packs three buffered values into two codewords
        fun emitGroup(
            ctx: y5.c_2,
            tmpSB: StringBuilder
        ) {
            // Reads the first three values as base-40 digits plus 1; encodeChar only yields values
            // under 40, so cValue peaks at 64000 and firstByte at 250. Values 14, 15, 16 give
            // 23017, which splits into 89 and 233.
            val cValue = (1600 * tmpSB[0].code) + (40 * tmpSB[1].code) + tmpSB[2].code + 1

            val firstByte = (cValue / 256).toChar()
            val secondByte = (cValue % 256).toChar()

            ctx.c.append(String(charArrayOf(firstByte, secondByte)))
            // Needs at least three values; removing them lets callers loop while three or more
            // remain.
            tmpSB.delete(0, 3)
        }

    }


    override fun n() {
    }

    override fun g() {
    }

    override fun j(sdkCore: com.datadog.android.core.internal.d_2, reportTarget: NdkCrashHandler.ReportTarget) {
    }

    override fun i(): CompiledField {
        return l2.m_2("data", ProductType.type, emptyList(), emptyList(), OperationSelections.root)
    }

    override fun l(
        writer: p2.f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {

    }

    override fun a(value: String) {
    }

    override fun adapter(): Adapter<*> {
        return l2.c_2.c(ResponseDataAdapter, false)
    }

    override fun k(
        helper: ProductHelper,
        json: JSONObject
    ): p4.b_2 {
        return createConfig(helper)
    }

    override fun getVersion() = ""

    override fun apply(value: Any?): Any? {
       // Class.cast passes null through and throws ClassCastException for a non-null value that is
       // not a Float.
       return Float::class.javaObjectType.cast(value)
    }


    override fun h(container: b4.q_2): Any {
        // Only kind 6 takes the registrar path; any other kind, including 3 and 22 from the
        // secondary constructors, builds an f5.d_2.
        return when (kind) {
            6 -> AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
            else -> f5.d_2(container.d(f5.h_2::class.java))
        }
    }

    override fun c(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun d(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface {
        var name = family.e
        // weight.a / 100 picks the suffix: 0–1 thin, 2–3 light, 5 medium, 8–10 black, and others
        // none; a weight.a of 300 turns family.e "serif" into "serif-light".
        when (weight.a / 100) {
            in 0..1 -> name = name + "-thin"
            in 2..3 -> name = name + "-light"
            5 -> name = name + "-medium"
            in 8..10 -> name = name + "-black"
        }
        var typeface: Typeface? = null
        if (name.length != 0) {
            val candidate = createTypeface(name, weight, style)
            // A candidate equal to the default-derived or the family-less typeface is treated as
            // no match, so family.e is used without a suffix; an empty name goes straight to that
            // fallback.
            if (candidate != Typeface.create(Typeface.DEFAULT, x_2.c(style, weight)) &&
                candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        return typeface ?: createTypeface(family.e, weight, style)
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // With kind 0 this instance equals any object whose class is exactly ProductHelper,
            // whatever that object's kind; subclasses never match.
            0 -> other != null && other::class == ProductHelper::class
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Kind 0 returns the class hash, so all kind-0 instances hash alike.
            0 -> ProductHelper::class.hashCode()
            else -> super.hashCode()
        }
    }

    override fun m(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun f(style: Int, weight: FontWeight): Typeface {
       return createTypeface(null, weight, style)
    }

    override fun b(ctx: y5.c_2) {

        // Holds the pending base-40 values; finishEncoding receives it however the loop ends.
        val buffer = StringBuilder()
        while (ctx.b()) {
            val c = ctx.a()
            // ctx.d advances once per character taken and steps back once for each character whose
            // values are later removed.
            ctx.d++

            var lastCharSize = encodeChar(buffer, c)

            // Only whole triples count, at two codewords each: 7 values give 7 / 3 * 2 = 4, which
            // leaves one value for finishEncoding.
            val unwrittenCharsSize = buffer.length / 3 * 2

            var curCodewordsCount = ctx.c.length + unwrittenCharsSize


            ctx.c(curCodewordsCount)
            val available = ctx.f.b - curCodewordsCount

            // At end of input the tail is trimmed. Two leftover values with available not 2 drop
            // the last character. Then characters keep dropping while one value is left over and
            // the last character took more than 3 values or available is not 1.
            if (!ctx.b()) {
                val tmp = StringBuilder()
                if (buffer.length % 3 == 2 && available != 2) {
                    val lc = buffer.length
                    buffer.delete(lc - lastCharSize, lc)
                    ctx.d--

                    lastCharSize = encodeChar(tmp, ctx.a())
                    ctx.g()
                }

                // With 4 values, lastCharSize 1 and available 1, nothing is dropped and a rest of
                // 1 remains.
                while (((buffer.length % 3) == 1 && (lastCharSize > 3 || available != 1))) {
                    val lc = buffer.length
                    buffer.delete(lc - lastCharSize, lc)
                    ctx.d--

                    lastCharSize = encodeChar(tmp, ctx.a())
                    ctx.g()
                }
                break
            }

            // This check runs only on whole triples, so an early stop leaves finishEncoding a rest
            // of 0; an answer other than defaultMode() resets ctx.e and ends the loop.
            if (buffer.length % 3 == 0) {
                val newMode = r2.d_2.n(
                    ctx.a,
                    ctx.d,
                    defaultMode()
                )
                if (newMode != defaultMode()) {
                    ctx.e = 0
                    break
                }
            }
        }
        finishEncoding(ctx, buffer)
    }

    open fun finishEncoding(
        ctx: y5.c_2,
        tmpSB: StringBuilder
    ) {
        // Counts the same way as b: 8 values give 4 pending codewords and a rest of 2.
        val unwrittenCharsSize = tmpSB.length / 3 * 2
        val rest = tmpSB.length % 3

        val curCodewordsCount = ctx.c.length + unwrittenCharsSize
        ctx.c(curCodewordsCount)
        val available = ctx.f.b - curCodewordsCount

        if (rest == 2) {
            // A zero value completes the last triple, so 8 values become three groups and six
            // codewords.
            tmpSB.append('\u0000')

            while (tmpSB.length >= 3) {
                emitGroup(ctx, tmpSB)
            }

            if (ctx.b()) {
                ctx.d('\u00fe')
            }
        } else if (available == 1 && rest == 1) {

            // With rest 1 and available 1, only whole triples are packed; the last value is never
            // emitted and ctx.d steps back once.
            while (tmpSB.length >= 3) {
                emitGroup(ctx, tmpSB)
            }

            if (ctx.b()) {
                ctx.d('\u00fe')
            }
            ctx.d--
        } else if (rest == 0) {

            while (tmpSB.length >= 3) {
                emitGroup(ctx, tmpSB)
            }
            if (available > 0 || ctx.b()) {
                ctx.d('\u00fe')
            }
        } else {
            // A rest of 1 with available other than 1 lands here and throws IllegalStateException.
            error("Unexpected case. Please report!")
        }

        ctx.e = 0
    }


    // Appends the values for c and returns how many were appended
    open fun encodeChar(tmpSB: StringBuilder, c: Char): Int {
        // Single values: space is 3, digits are 4–13 ('5' gives 9) and capitals are 14–39 ('A'
        // gives 14).
        if (c == ' ') {
            tmpSB.append('\u0003')
            return 1
        } else if (c in ('0'..'9')) {
            tmpSB.append((c.code - 48 + 4).toChar())

            return 1
        } else if (c in ('A'..'Z')) {
            tmpSB.append((c.code - 65 + 14).toChar())

            return 1
        } else if (c < ' ') {
            // Below space, the set value 0 is followed by the character's own code, which is under
            // 32.
            tmpSB.append('\u0000')
            tmpSB.append(c)
            return 2
        } else if (c <= '/') {
            // The remaining ASCII ranges pair a set value with an offset: '!' gives 1, 0; ':'
            // gives 1, 15; '[' gives 1, 22; and 'a' gives 2, 1.
            tmpSB.append(1.toChar())
            tmpSB.append((c.code - 33).toChar())
            return 2
        } else if (c <= '@') {
            tmpSB.append(1.toChar())
            tmpSB.append((c.code - 58 + 15).toChar())
            return 2
        } else if (c <= '_') {
            tmpSB.append(1.toChar())
            tmpSB.append((c.code - 91 + 22).toChar())
            return 2
        } else if (c <= '\u007f') {
            tmpSB.append(2.toChar())
            tmpSB.append((c.code - 96).toChar())
            return 2
        } else {
            // Above 127, a fixed two-value prefix comes before the encoding of the code minus 128:
            // 'Ä' (196) becomes the prefix plus 17 and returns 3, and codes from 256 recurse
            // again.
            tmpSB.append("\u0001\u001e")
            val n = encodeChar(tmpSB, (c.code - 128).toChar())
            return 2 + n
        }
    }
    /**
     * b compares r2.d_2.n's answer with this value, so overriding it changes when b stops early.
     */
    open fun defaultMode() = 1
}
