/*
 * Collects static helpers called from Kotlin and Java: hash arithmetic, building strings in
 * StringBuilders, composer calls, building the argument list of a query field, camera surface
 * combinations and closing resources. The object has no fields, so the helpers share no state and
 * each one works only on its arguments. Several of the StringBuilder helpers change the builder
 * that the caller passes in.
 */
package app.bravilio

import com.apollographql.apollo.api.CompiledArgumentDefinition
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.a
import androidx.camera.core.impl.h_2
import androidx.camera.core.impl.SurfaceCombination
import androidx.compose.runtime.*
import kotlin.jvm.internal.Intrinsics
import l2.N_2
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledArgument
import l2.k_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/** The product helpers, one object, as the callers name it (ProductUtils.x from Kotlin and Java). */
object ProductUtils {
    /** Closes the open group and gives the exception for a when without a matching branch (ComposeOutlines.noWhenBranchMatched). */
    @JvmStatic
    fun noWhenBranchMatched(key: Int, composer: androidx.compose.runtime.Composer, isNode: Boolean): NoWhenBranchMatchedException =
        outlined.ComposeOutlines.noWhenBranchMatched(key, composer, isNode)


    /**
     * Int arithmetic wraps on overflow. For example, (31, 2, 3, 4) gives 62 + 3 + 4 = 69.
     */
    @JvmStatic
    fun computeHash(a: Int, b: Int, c: Int, d: Int) : Int =
        a * b + c + d

    /**
     * A null value counts as 0, because Kotlin's Any?.hashCode() returns 0 for null. For example,
     * a value hash of 5 with a = 62 and b = 31 gives (62 + 5) × 31 = 2077.
     */
    @JvmStatic
    fun hashCombine(value: Any?, a: Int, b: Int) : Int =
        (a + value.hashCode()) * b

    /**
     * The returned SurfaceCombination is a fresh instance, not the element just added.
     */
    @JvmStatic
    fun addToList(list: ArrayList<SurfaceCombination>, e: SurfaceCombination) : SurfaceCombination {
        list.add(e)
        return SurfaceCombination()
    }

    /**
     * Moves iter forward one element and returns a new ClassCastException for the caller to throw.
     * An empty iter makes next() throw instead, and a null element fails the !! check.
     */
    @JvmStatic
    fun castFailure(iter: Iterator<*>) : ClassCastException {
        iter.next()!!.javaClass
        return ClassCastException()
    }

    @JvmStatic
    fun readValue(changed: Int, composer: Composer, skipping: Boolean) : Any? {
        composer.p(skipping)
        composer.T(changed)
        return composer.H()
    }

    /**
     * value is the first parameter but lands in the middle. For example, (5, "a", "b") gives
     * "a5b".
     */
    @JvmStatic
    fun concatWithInt(value: Int, prefix: String, suffix: String) : String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    @JvmStatic
    fun concatTwo(first: String, second: String) : String =
        StringBuilder(first).append(second).toString()

    @JvmStatic
    fun concatFour(first: String, a: String, b: String, c: String) : String =
        StringBuilder(first).append(a).append(b).append(c).toString()

    @JvmStatic
    fun concatFive(first: String, a: String, b: String, c: String, d: String) : String =
        StringBuilder(first).append(a).append(b).append(c).append(d).toString()

    /**
     * This appends to the caller's builder, so b is changed, and the result also holds whatever b
     * contained before.
     */
    @JvmStatic
    fun appendAll(first: String, second: String, third: String, b: StringBuilder) : String {
        b.append(first)
        b.append(second)
        b.append(third)
        return b.toString()
    }

    @JvmStatic
    fun appendListAndSuffix(suffix: String, b: StringBuilder, values: ArrayList<*>) : String {
        b.append(values)
        b.append(suffix)
        return b.toString()
    }

    @JvmStatic
    fun appendIntAndString(b: StringBuilder, n: Int, suffix: String) : String {
        b.append(n)
        b.append(suffix)
        return b.toString()
    }

    @JvmStatic
    fun appendTwo(prefix: StringBuilder, a: String, b: String) : String {
        prefix.append(a)
        prefix.append(b)
        return prefix.toString()
    }

    // Appends in the order first, second, third, fourth, fifth.
    @JvmStatic
    fun newBuilderMixed(first: String, second: Int, fourth: Int, third: String, fifth: String) : StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    @JvmStatic
    fun newBuilderFive(first: String, second: String, third: String, fourth: String, fifth: String) : StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

    /**
     * Builds a one-element list from k_2(definition, value). resultName and listName are used only
     * as the names given to the null checks.
     */
    @JvmStatic
    fun singletonProductList(definition: CompiledArgumentDefinition, value: Optional.Present<*>, resultName: String, list: List<*>, listName: String) : List<CompiledArgument> {
        val result = listOf(k_2(definition, value))
        // The checks run after the list is built, first on result and then on list.
        Intrinsics.checkNotNullParameter(result, resultName)
        Intrinsics.checkNotNullParameter(list, listName)
        return result
    }

    /** The one-argument list of a query field, under the name the query classes call it (singletonProductList). */
    @JvmStatic
    fun argumentListOf(definition: CompiledArgumentDefinition, value: Optional.Present<*>, resultName: String, list: List<*>, listName: String): List<CompiledArgument> =
        singletonProductList(definition, value, resultName, list, listName)

    /**
     * Calls T before p, the reverse of readValue. The exception is returned for the caller to
     * throw.
     */
    @JvmStatic
    fun noWhenBranch(index: Int, composer: Composer, skipping: Boolean) : NoWhenBranchMatchedException {
        composer.T(index)
        composer.p(skipping)
        return NoWhenBranchMatchedException()
    }

    /**
     * Builds an h_2 from type, size and id and hands it to u0.a, so u0 is changed and nothing is
     * returned.
     */
    @JvmStatic
    fun addConfig(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, id: Long, u0: SurfaceCombination) {
        u0.a(h_2(type, size, id))
    }

    /**
     * Any non-null value throws ClassCastException, whatever its type. A null value returns
     * normally.
     */
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    @Throws(Exception::class)
    @JvmStatic
    fun closeResource(obj: AutoCloseable) {
        if (obj is AutoCloseable) {
            obj.close()
            return
        }

        if (obj is ExecutorService) {
            // The shared common ForkJoinPool is left running.
            if (obj !== ForkJoinPool.commonPool()) {
                var terminated = obj.isTerminated
                if (!terminated) {
                    obj.shutdown()
                    var interrupted = false

                    // Keep waiting until terminated; the first interrupt forces an immediate shutdown.
                    while (!terminated) {
                        try {
                            // Each wait lasts up to one day, and the loop repeats until the
                            // executor reports that it has terminated.
                            terminated = obj.awaitTermination(1, TimeUnit.DAYS)
                        } catch (ie: InterruptedException) {
                            // Only the first interrupt calls shutdownNow. Later interrupts just go
                            // back to waiting.
                            if (!interrupted) {
                                obj.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    if (interrupted) {
                        // This sets the interrupt flag again after the catch cleared it, so
                        // callers can still see the interrupt.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            return
        }

        if (obj is TypedArray) {
            obj.recycle()
            return
        }

        if (obj is MediaMetadataRetriever) {
            obj.release()
            return
        }

        // Any other type ends in an IllegalArgumentException.
        if (obj !is MediaDrm) {
            throw IllegalArgumentException()
        }

        obj.release()
    }
}
