/*
 * Comparator whose mode, fixed at construction, selects one of several orderings over unrelated
 * types. Each call casts both arguments to the type that mode expects, so arguments of another
 * type throw ClassCastException. Any mode outside 0 to 12 falls to the Size ordering.
 */
package sorting

import android.util.Size
import androidx.compose.foundation.lazy.layout.E_2
import androidx.compose.runtime.M_2
import app.ui.common.ProductsRoute
import app.ui.common.Route
import com.squareup.moshi.kotlinpoet.metadata.specs.KmTypesKt
import com.squareup.moshi.kotlinx.metadata.KmConstructor
import com.squareup.moshi.kotlinx.metadata.KmFunction
import com.squareup.moshi.kotlinx.metadata.KmProperty
import java.io.File
import kotlin.math.sign
import storage.FileNaming

internal  class SwitchComparator(private val mode: Int): Comparator<Any> {
    override fun compare(realA: Any?, realB: Any?): Int {
        when (mode) {
            0 -> {
                    // Shorter arrays sort first, and only arrays of equal length are compared byte
                    // by byte, e.g. [1,2] sorts before [0,0,0].
                    if ((realA as ByteArray).size != (realB as ByteArray).size) {
                        return (realA).size - (realB as ByteArray).size
                    }
                    realA.indices.forEach { number ->
                        val x = realA[number]
                        val y = realB[number]
                        if (x != y) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x01; the difference
                            // of two bytes always fits in an Int.
                            return x - y
                        }
                    }
                    return 0
                }
            1 -> {
                val a = realA as androidx.camera.core.impl.c_2
                val b = realB as androidx.camera.core.impl.c_2
                return a.a.compareTo(b.a)
            }
            2 -> {
                val a = realA as E_2
                val b = realB as E_2
                return a.index.compareTo(b.index)
            }
            3 -> {
                val a = realA as M_2
                val b = realB as M_2
                return a.b.compareTo(b.b)
            }
            4 -> {
                val a = realA as androidx.compose.ui.node.E_2
                val b = realB as androidx.compose.ui.node.E_2
                // primary sort by the float value, ties broken by v()
                val az = a.G.p.F
                val bz = b.G.p.F
                return if (az != bz) {
                    az.compareTo(bz)
                } else {
                    a.v().compareTo(b.v())
                }
            }
            5 -> {
                val a = realA as KmProperty
                val b = realB as KmProperty
                return KmTypesKt.a(a, b)
            }
            6 -> {
                val a = realA as KmFunction
                val b = realB as KmFunction
                return KmTypesKt.b(a, b)
            }
            7 -> {
                val a = realA as KmConstructor
                val b = realB as KmConstructor
                return KmTypesKt.c(a, b)
            }
            8 -> {
                val a = realA as File
                val b = realB as File
                // The arguments are reversed, so the newest file comes first.
                return b.lastModified().compareTo(a.lastModified())
            }
            9 -> {
                val a = realA as Route
                val b = realB as Route
                // Only ProductsRoute instances are accepted; any other Route throws on the cast.
                val x = (a as ProductsRoute).key
                val y = (b as ProductsRoute).key
                return x.compareTo(y)
            }
            10 -> {
                val a = realA as File
                val b = realB as File
                // Descending by full name, the reverse of plain string order.
                return b.name.compareTo(a.name)
            }
            11 -> {
                val a = realA as File
                val b = realB as File
                // Compares only the first FileNaming.prefixLength characters; a name shorter than
                // that throws StringIndexOutOfBoundsException.
                return (a.name.substring(0, FileNaming.prefixLength).compareTo(b.name.substring(0, FileNaming.prefixLength)))
            }
            12 -> {
                val (firstA, secondA) = realA as Pair<Int, Int>
                val (firstB, secondB) = realB as Pair<Int, Int>
                // Orders pairs by second minus first, ascending, e.g. (2,5) with span 3 sorts
                // before (0,4) with span 4.
                return (secondA - firstA) - (secondB - firstB)
            }
            else -> {
                val a = realA as Size
                val b = realB as Size
                // Areas are computed in Long so large sizes cannot overflow Int; sign reduces the
                // result to -1, 0 or 1.
                val diff = a.width.toLong() * a.height - b.width.toLong() * b.height
                return diff.sign
            }
            }

        }
    }
