/*
 * Implements many interfaces in one class, and variant only steers h, which builds one of three
 * objects from a b4.q_2 container. The main logic is the b encoder step, which gathers chars into
 * a length-prefixed, shifted run of codewords, and the typeface helpers, which send both d and f
 * to createTypeface. Other overrides return fixed values, such as null files, GRANTED consent,
 * wall clock time, a completed Task of true or a constant upload result, or do nothing.
 */
package app.sdk

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.w
import androidx.compose.ui.text.font.*
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.datadog.android.core.internal.data.upload.u_2
import com.datadog.android.privacy.TrackingConsent
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import java.io.File
import java.util.HashSet
import java.util.LinkedHashMap

class ModuleFactory(@JvmField val variant: Int) : K1.c_2, Q2.a_2, w, q1.b_2, b4.d_2,
    com.datadog.android.core.internal.data.upload.c_2,
    com.datadog.android.core.internal.persistence.file.c_2, com.datadog.android.log.internal.logger.d_2, da.c_2,
    SuccessContinuation<Void, Boolean>, p3.a_2, y5.b_2 {

    override fun a(): File? {
        return null
    }

    override fun accept(o: Any?) {
        // The cast requires a Throwable; the error is wrapped and handed to RxJavaPlugins.onError
        // instead of being thrown to the caller.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(OnErrorNotImplementedException(o as Throwable))
    }

    // Base 256 encodation: writes a length prefix followed by the randomized bytes.
    override fun b(context: y5.c_2) {
        val buffer = StringBuilder()
        // Index 0 holds a placeholder for the length, filled in below, and data chars start at
        // index 1.
        buffer.append('\u0000')

        // Consumes chars while context.b() holds and stops once r2.d_2.n at the new position
        // returns anything other than 5, resetting context.e to 0.
        while (context.b()) {
            buffer.append(context.a())
            context.d++

            if (r2.d_2.n(context.a, context.d, 5) != 5) {
                context.e = 0

                break
            }
        }

        var bufferSize = buffer.length - 1
        var c = context.c
        // dataCount adds the data chars, the chars already in c and one length char, and context.c
        // gets it before any codeword is written.
        val dataCount = bufferSize + c.length + 1
        context.c(dataCount)

        // The length is written only when context.b() still holds or context.f.b exceeds
        // dataCount; otherwise the placeholder 0 stays in front.
        val remaining = context.f.b - dataCount
        val hasMoreCodewords = remaining > 0

        if (context.b() || hasMoreCodewords) {
            // A length up to 249 takes one char and one up to 1555 takes two. For example, 300
            // becomes 249 + 1 = 250 followed by 300 % 250 = 50, and longer runs throw.
            if (bufferSize <= 249) {
                buffer.setCharAt(0, bufferSize.toChar())
            } else if (bufferSize <= 1555) {
                buffer.setCharAt(0, (249 + (bufferSize / 250)).toChar())
                buffer.insert(1, (bufferSize % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $bufferSize")
            }
        }

        bufferSize = buffer.length
        for (i in 0..<bufferSize) {
            var ch = buffer.get(i)
            // Each char, the length included, is shifted by r, and results above 255 have 256
            // subtracted. r is recomputed from c.length on each pass: with c.length 5, r = (6 *
            // 149 % 255) + 1 = 130, so 200 becomes 330 - 256 = 74.
            val r = (((1 + c.length) * 149) % 255) + 1

            var ch2 = ch.code + r

            if (ch2 > 255) {
                ch2 -= 256
            }

            ch = ch2.toChar()

            context.d(ch)
        }
    }

    override fun c() {
    }

    override fun d(
        fontFamily: GenericFontFamily,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // Passes the family's e name, while f passes no family at all, so f starts from
        // Typeface.DEFAULT.
        return createTypeface(fontFamily.e, weight, style)
    }

    override fun e(): Long {
        // Wall clock time, which can jump when the device clock changes, unlike the monotonic
        // clock in SkuHelper.e.
        return System.currentTimeMillis()
    }

    override fun f(style: Int, weight: FontWeight): Typeface {
        return createTypeface(null, weight, style)
    }

    /**
     * Unpacks the configuration and passes its fields to L1.f_2 in the order a, b, c, d, e.
     */
    override fun g(configuration: K1.b_2): SupportSQLiteOpenHelper {
        val name = configuration.b
        val callback = configuration.c
        val context = configuration.a
        val firstFlag = configuration.d
        val secondFlag = configuration.e

        return L1.f_2(context, name, callback, firstFlag, secondFlag)
    }

    override fun h(container: b4.q_2): Any {
        return when (variant) {
            10 -> {
                // Variant 10 starts result.a as an empty HashMap and, for each e5.c_2 in the set,
                // stores item.a under the e5.a_2 class key.
                val set = container.e(b4.o_2.a(e5.c_2::class.java))
                val result = e5.d_2()
                result.a = HashMap<Any?, Any?>()

                for (item in set as Set<e5.c_2>) {
                    @Suppress("UNCHECKED_CAST")
                    val map = result.a as HashMap<Any?, Any?>
                    map[e5.a_2::class.java] = item.a
                }
                result
            }

            // Variant 16 needs a Context from the container. Every other variant builds l5.c_2
            // from three dependencies, each cast to its class, and fails if the container returns
            // another type.
            16 -> f5.j(container.get(Context::class.java) as Context)

            else -> l5.c_2(
                container.get(l5.e_2::class.java) as l5.e_2,
                container.get(f5.d_2::class.java) as f5.d_2,
                container.get(f5.g_2::class.java) as f5.g_2
            )
        }
    }

    override fun i(file: File): File? {
        return null
    }

    override fun j(context: D2.a_2, batch: List<*>, meta: ByteArray?): u_2 {
        // Ignores all arguments and returns the same t_2.d result for every batch.
        return com.datadog.android.core.internal.data.upload.t_2.d
    }

    override fun k(level: Int, message: String, attributes: Map<String, Any?>, tags: Set<String>) {
    }

    override fun l(): File? {
        return null
    }

    override fun m(callback: com.datadog.android.core.internal.persistence.file.advanced.c_2) {
    }

    override fun n(): TrackingConsent {
        // Always reports GRANTED, and p ignores any consent passed to it, so the value here never
        // changes.
        return TrackingConsent.GRANTED
    }

    override fun o(callback: com.datadog.android.core.internal.persistence.file.advanced.c_2) {
    }

    override fun p(consent: TrackingConsent) {
    }

    override fun then(o: Void?): Task<Boolean> {
        // Ignores the Void input and returns an already completed Task holding true.
        return Tasks.forResult(true)
    }

    companion object {
        @JvmField
        var sharedInstance: ModuleFactory? = null

        @JvmField
        var alternateInstance: ModuleFactory? = null

        @JvmStatic
        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            // Style 0 with weight FontWeight.f and no family returns the shared Typeface.DEFAULT without
            // creating a new one.
            if (style == 0) {
                if (weight == FontWeight.f && (family == null || family.isEmpty())) {
                    return Typeface.DEFAULT
                }
            }
            // A null family starts from Typeface.DEFAULT; an empty non-null family with a style
            // other than 0 goes to Typeface.create by name.
            val baseTypeface: Typeface?
            if (family == null) {
                baseTypeface = Typeface.DEFAULT
            } else {
                baseTypeface = Typeface.create(family, Typeface.NORMAL)
            }
            // weight.a is passed as the weight argument, and italic is requested only when style
            // equals 1, so any other style is upright.
            return Typeface.create(baseTypeface, weight.a, style == 1)
        }
    }
}
