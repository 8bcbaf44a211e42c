/*
 * Implements many interfaces in one class, and the variant number picks what h builds and whether
 * toString names itself "IdentityFunction". The SKU methods work on a map from key to
 * ImmutableList<SkuCode>: toResult reports an empty first SKU, normalize merges duplicates in one
 * group, and buildItems rebuilds one group from a new SkuCode. Next to these are a character
 * encoder step (b), a user info JSON serializer, a stack trace frame collapser (k), a monotonic
 * clock and several no-op or constant overrides.
 */
package app.features

import android.os.SystemClock
import android.util.Log
import androidx.paging.Q0
import app.helpers.mergeDuplicateSkus
import app.helpers.replaceItemInList
import app.helpers.updateSkuGroup
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.JsonObject
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.shared.AddProductMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.json.JSONException
import skucode.SkuCode

open class SkuHelper(@JvmField val variant: Int) : androidx.compose.ui.text.font.v_2, Q0, b4.d_2,
    com.datadog.android.core.internal.persistence.i, com.datadog.android.core.persistence.a_2, AddProductMapper,
    OnFailureListener, da.d_2, p3.a_2, q4.a_2, y5.b_2 {

    override fun a(): com.datadog.android.core.internal.persistence.a_2? {
        return null
    }

    // ASCII encodation: digit pairs are packed into one codeword, otherwise a mode latch or a single character is written.
    override fun b(context: y5.c_2) {
        val message = context.a
        val length = message.length
        // Counts the run of chars from context.d for which r2.d_2.g holds; digitEnd stops at the
        // first char that fails or at the end of the message.
        var digitEnd = context.d
        while (digitEnd < length && r2.d_2.g(message[digitEnd])) {
            digitEnd++
        }
        val digitCount = digitEnd - context.d
        // A run of at least two turns the next two chars into one codeword, while a run of one or
        // zero falls through to the mode check below.
        if (digitCount >= 2) {
            var firstDigit = message[context.d].code
            var secondDigit = message[context.d + 1].code
            // Checks the pair again and throws IllegalArgumentException naming both chars if
            // either fails g.
            if (!r2.d_2.g(firstDigit.toChar()) || !r2.d_2.g(secondDigit.toChar())) {
                throw IllegalArgumentException("not digits: " + firstDigit.toChar() + secondDigit.toChar())
            } else {
                // Subtracting 48, the code of '0', turns each digit char into its value.
                firstDigit -= 48
                secondDigit -= 48

                // Example: "47" gives 4 and 7, so the codeword is 7 + 4 * 10 + 130 = 177, and the
                // position then moves past both chars.
                val codeword = (secondDigit + firstDigit * 10 + 130).toChar()
                context.d(codeword)
                context.d += 2
            }
        } else {
            var currentChar = context.a()
            // A nonzero n from r2.d_2.n switches mode: each n from 1 to 5 writes its own latch
            // codeword and stores n in context.e without advancing context.d, and any other value
            // throws IllegalStateException.
            val n = r2.d_2.n(message, context.d, 0)
            if (n != 0) {
                when (n) {
                    1 -> {
                        context.d(230.toChar())
                        context.e = 1
                    }
                    2 -> {
                        context.d(239.toChar())
                        context.e = 2
                    }
                    3 -> {
                        context.d(238.toChar())
                        context.e = 3
                    }
                    4 -> {
                        context.d(240.toChar())
                        context.e = 4
                    }
                    5 -> {
                        context.d(231.toChar())
                        context.e = 5
                    }
                    else -> throw IllegalStateException("Illegal mode: $n")
                }
            } else if (r2.d_2.h(currentChar)) {
                // Chars for which r2.d_2.h holds take two codewords: 235, then the char lowered by
                // 127.
                context.d(235.toChar())
                currentChar -= 127
                context.d(currentChar)
                context.d++
            } else {
                // Any other char is written as its code plus one, so 'A' (65) becomes 66, and one
                // char is consumed.
                context.d(currentChar + 1)
                context.d++
            }
        }
    }

    override fun c(
        batchId: com.datadog.android.core.internal.persistence.b_2,
        removalReason: com.datadog.android.log.internal.logger.b_2,
        flag: Boolean
    ) {
    }

    /**
     * Looks only at the first SkuCode of each group. Returns FieldError wrapped in OneShotValue
     * for the first group whose first sku is empty, or null if there is none. An empty group makes
     * skusOrDefault[0] throw IndexOutOfBoundsException.
     */
    fun findEmptySkuError(skus: Map<String, ImmutableList<SkuCode>>): OneShotValue<*>? {
        for (entry in skus.entries) {
            val skusOrDefault: List<SkuCode> = entry.value
            val barcodeSku = skusOrDefault[0]
            if (barcodeSku.sku.isEmpty()) {
                return OneShotValue(FieldError)
            }
        }
        return null
    }

    /**
     * Returns elapsedRealtime, a monotonic count since boot that is not wall clock time, unlike
     * ModuleFactory.e.
     */
    override fun e(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun f(datadogContext: D2.a_2, callback: Function1<Any?, Unit>) {
    }

    override fun g() {
    }

    /**
     * Variant 10 returns a new f5.h_2 with no dependencies, and 11 builds e5.c_2 from the
     * container's d lookup for d5.a_2. Every other value builds l5.e_2 from the f5.g_2 fetched
     * with get, and the cast throws if get returns another type.
     */
    override fun h(container: b4.q_2): Any {
        return when (variant) {
            10 -> f5.h_2()
            11 -> e5.c_2(container.d(d5.a_2::class.java))
            else -> l5.e_2(container.get(f5.g_2::class.java) as f5.g_2)
        }
    }

    override fun refresh() {
    }

    @Throws(JSONException::class)
    override fun serialize(model: Any?): String {
        // The cast throws ClassCastException for any model that is not a D2.g_2.
        val userInfo = model as D2.g_2
        val jsonObject = JsonObject()

        // id, name and email are written only when non-null, so absent fields are left out of the
        // JSON rather than written as null.
        val id = userInfo.a
        if (id != null) {
            jsonObject.addProperty("id", id)
        }

        val name = userInfo.b
        if (name != null) {
            jsonObject.addProperty("name", name)
        }

        val email = userInfo.c
        if (email != null) {
            jsonObject.addProperty("email", email)
        }

        // Extra entries are added after conversion by a_2.k, skipping keys listed in D2.g_2.e; a
        // non-String key makes the cast below throw.
        for (entry in userInfo.d.entries) {
            val key = entry.key as String
            val value = entry.value

            if (!D2.g_2.e.contains(key)) {
                jsonObject.add(key, com.datadog.android.core.internal.utils.a_2.k(value))
            }
        }
        // asJsonObject on a JsonObject returns the same object, so the result is its compact JSON
        // text.
        return jsonObject.asJsonObject.toString()
    }

    /**
     * Changes the given map in place: the first group for which mergeDuplicateSkus returns a
     * non-null list is replaced, and the same map is returned, so at most one group changes per
     * call. Null means no group needed merging.
     */
    fun mergeDuplicateSkuGroups(skus: MutableMap<String, ImmutableList<SkuCode>>): Map<String, ImmutableList<SkuCode>>? {
        for (entry in skus.entries) {
            val mergedList = mergeDuplicateSkus(entry.value)
            if (mergedList != null) {
                // Replacing the value of an existing key is not a structural change, and returning
                // at once ends the iteration right after the write.
                skus[entry.key] = mergedList.toImmutableList()
                return skus
            }
        }
        return null
    }

    // AddProductMapper's own names for the SKU steps above and below.
    @Suppress("UNCHECKED_CAST")
    override fun toResult(input: Map<*, *>): OneShotValue<*>? = findEmptySkuError(input as Map<String, ImmutableList<SkuCode>>)

    /**
     * The input must accept writes: a map that rejects put still passes this cast and fails only
     * when a merged group is stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun normalize(input: Map<*, *>): Map<*, *>? =
        mergeDuplicateSkuGroups(input as MutableMap<String, ImmutableList<SkuCode>>)

    override fun buildItems(str: String, skuCode: SkuCode, normalized: Map<*, *>): ImmutableList<*>? =
        updateSkus(str, skuCode, normalized)

    /**
     * Returns its argument unchanged; with variant 17, toString names this IdentityFunction.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Logs the failure at error level with the exception's stack trace and does nothing else.
     */
    override fun onFailure(exception: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception)
    }

    /**
     * If newSku.sku is empty, the current group is copied to a mutable list (null if the key is
     * absent) and passed with FieldError.Empty to replaceItemInList. Otherwise the current group,
     * or an empty list if absent, goes to updateSkuGroup with an empty third argument. The input
     * map is never written.
     */
    override fun updateSkus(key: String, newSku: SkuCode, skus: Map<*, *>): ImmutableList<SkuCode>? {
        @Suppress("UNCHECKED_CAST")
        skus as Map<String, ImmutableList<SkuCode>>
        val currentSkuCodes = skus[key]
        val mutableCurrentSkuCodes = currentSkuCodes?.toMutableList()

        if (newSku.sku.isEmpty()) {
            return replaceItemInList(mutableCurrentSkuCodes, newSku, FieldError.Empty)
        } else {
            val skuCodesList: List<SkuCode> = skus[key] ?: emptyList()
            return updateSkuGroup(skuCodesList, newSku, emptyList())
        }
    }

    // Collapses repeated sequences of frames, keeping at most 10 repetitions of each sequence.
    override fun k(input: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so meeting a frame again gives the
        // length of a possible repeated cycle.
        val strMatchMap = HashMap<StackTraceElement, Int>()

        val processedTemp = arrayOfNulls<StackTraceElement>(input.size)
        var repeatCount = 1
        var filteredIndex = 0

        var inputIndex = 0
        while (inputIndex < input.size) {
            val instance = input[inputIndex]
            val matchPos = strMatchMap[instance]
            var lastHandledIndex = inputIndex
            var toCopyInstance = true
            if (matchPos != null) {
                val distance = inputIndex - matchPos
                // The bounds check keeps the comparison inside the array; a cycle that would run
                // past the end counts as no match.
                if (inputIndex + distance <= input.size) {
                    var matches = true
                    for (i in 0 until distance) {
                        if (!input[matchPos + i].equals(input[inputIndex + i])) {
                            matches = false
                            break
                        }
                    }
                    if (matches) {
                        // repeatCount starts at 1 when frames are copied one by one, so up to 9
                        // more copies of a cycle are kept; later copies are skipped but still
                        // consumed. Example: A,B repeated 12 times keeps 10 pairs, 20 of 24
                        // frames.
                        if (repeatCount < 10) {
                            System.arraycopy(input, inputIndex, processedTemp, filteredIndex, distance)
                            filteredIndex += distance
                            repeatCount++
                        }
                        // Jumps to the cycle's last frame so the next pass starts just after it,
                        // whether the cycle was copied or dropped.
                        lastHandledIndex = distance - 1 + inputIndex
                        toCopyInstance = false
                    }
                }
            }
            if (toCopyInstance) {
                processedTemp[filteredIndex] = input[inputIndex]
                filteredIndex++
                repeatCount = 1
            }
            // Only the frame at inputIndex gets its position updated; frames inside a consumed
            // cycle keep their earlier index.
            strMatchMap[instance] = inputIndex
            inputIndex = lastHandledIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(filteredIndex)

        System.arraycopy(processedTemp, 0, result, 0, filteredIndex)
        // A new array is returned only when frames were dropped; otherwise the caller gets the
        // input array itself. Example: A,B,A,B,A,B,C keeps all seven frames and returns input.
        if (filteredIndex < input.size) {
            @Suppress("UNCHECKED_CAST")
            return result as Array<StackTraceElement>
        }
        return input
    }

    override fun toString(): String {
        return when (variant) {
            17 -> "IdentityFunction"
            else -> super.toString()
        }
    }
}
