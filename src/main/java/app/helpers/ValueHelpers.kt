/*
 * Small stateless helpers: fixed-order calls on a Compose Composer, string building with
 * StringBuilder, two arithmetic formulas, and wrappers that turn a CompiledType into non-null or
 * list forms, which the query objects use. Many functions accept parameters they never read; only
 * the arguments used in each body affect the result.
 */
package app.helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.T
import androidx.compose.runtime.c
import androidx.compose.runtime.e0
import androidx.compose.runtime.p
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.model.Field2
import app.graphql.model.FieldArgument
import app.graphql.model.SchemaBuilder
import com.apollographql.apollo.api.CompiledSelection
import app.metrics.MetricUtils
import app.metrics.MetricWriter
import com.google.common.util.concurrent.c_2
import com.google.firebase.perf.util.i
import java.math.BigDecimal

/**
 * Calls composer.e0 and then composer.c, in that order.
 */
fun emitKeyedGroup(value: Int, composer: Composer, flags: Int, block: Function2<*, *, *>) {
    composer.e0(value)
    composer.c(flags, block)
}

fun writeFlags(composer: Composer, a: Boolean, b: Boolean, c: Boolean) {
    composer.p(a)
    composer.p(b)
    composer.p(c)
}

/**
 * Passes config.b() to target and then reports other; config never reaches other.
 */
fun bindConfig(config: i, target: MetricWriter, other: MetricWriter) {
    target.record(config.b())
    MetricUtils.report(other)
}

fun concatThree(a: String, b: String, c: String): String =
    StringBuilder(a).append(b).append(c).toString()

/**
 * Maps x linearly: x=5, lo=2, scale=3, offset=1 gives (5-2)*3+1 = 10.
 */
fun lerpScaled(x: Float, lo: Float, scale: Float, offset: Float): Float =
    (x - lo) * scale + offset

/**
 * Adds total before subtracting step: index 1, total 5, step 3, size 4 gives 3. The result is
 * negative when index + total < step, and a size of 0 throws ArithmeticException.
 */
fun wrapIndex(index: Int, total: Int, step: Int, size: Int): Int =
    (index + total - step) % size

/**
 * The unsigned product keeps the low 64 bits, which match the signed product a * b; for example, 3
 * and -1 give -3.
 */
fun multiplyULong(a: Long, b: Long): Long =
    (a.toULong() * b.toULong()).toLong()

/**
 * Keeps text from startIndex up to suffixLen characters before the end: "abcdef" with start 1 and
 * suffixLen 2 gives "bcd". Throws StringIndexOutOfBoundsException when startIndex exceeds
 * text.length - suffixLen.
 */
fun dropTail(suffixLen: Int, startIndex: Int, text: String): String =
    text.substring(startIndex, text.length - suffixLen)

/**
 * Appends to the caller's buffer and returns its whole contents, so any earlier text in buffer is
 * part of the result. The same holds for the other append helpers below.
 */
fun appendLongAndString(value: Long, suffix: String, buffer: StringBuilder): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}

/**
 * Calls composer.T(index), reads text through c_2.C with resources and resId, then calls
 * composer.p(flag), returning the text read.
 */
fun writeIndexedText(composer: Composer, index: Int, resId: Int, resources: Composer, flag: Boolean): String {
    composer.T(index)
    val text = c_2.C(resources, resId)
    composer.p(flag)
    return text
}

/**
 * separator is appended after middle: prefix "a", first 1, middle "-", separator 2, tail "b" gives
 * "a1-2b".
 */
fun joinWithNumbers(prefix: String, first: Int, separator: Int, middle: String, tail: String): String =
    StringBuilder(prefix).append(first).append(middle).append(separator).append(tail).toString()

fun concatTwo(a: String, b: String): String = a + b
fun concatThreeStrings(a: String, b: String, c: String): String = a + b + c
fun concatFourStrings(a: String, b: String, c: String, d: String): String = a + b + c + d

fun appendFloatChar(buffer: StringBuilder, value: Float, tail: Char): String {
    buffer.append(value)
    buffer.append(tail)
    return buffer.toString()
}

fun appendIntChar(buffer: StringBuilder, value: Int, tail: Char): String {
    buffer.append(value)
    buffer.append(tail)
    return buffer.toString()
}

fun appendObjectString(buffer: StringBuilder, value: Any?, tail: String): String {
    buffer.append(value)
    buffer.append(tail)
    return buffer.toString()
}

fun appendDecimalString(buffer: StringBuilder, value: BigDecimal, tail: String): String {
    buffer.append(value)
    buffer.append(tail)
    return buffer.toString()
}

fun appendListString(buffer: StringBuilder, value: List<*>, tail: String): String {
    buffer.append(value)
    buffer.append(tail)
    return buffer.toString()
}

fun appendBoolChar(buffer: StringBuilder, value: Boolean, tail: Char): String {
    buffer.append(value)
    buffer.append(tail)
    return buffer.toString()
}

/**
 * Returns only amount.toString(); adapters, prefix, separator and name do not affect the result.
 */
fun decimalToString(adapters: CustomScalarAdapters, prefix: String, amount: BigDecimal, separator: String, name: String): String =
    amount.toString()

fun startBuilderWithInt(value: Int, name: String, suffix: String): StringBuilder =
    StringBuilder(name).append(value).append(suffix)

fun startBuilderPair(first: String, second: String): StringBuilder =
    StringBuilder().append(first).append(second)

/**
 * Always returns an empty list, whatever the arguments; emptyListForK does the same.
 */
fun emptyListForW(a: String, b: String, t: String, w: CompiledType): List<Any> =
    emptyList()

fun emptyListForK(a: String, b: String, t: String, k: CompiledType): List<Any> =
    emptyList()

/**
 * Always returns an empty list; selections is never read, so callers that pass it still get no
 * entries.
 */
fun emptySelectionsList(name: String, selections: List<CompiledSelection>): List<CompiledSelection> {
    val empty = emptyList<Any>()
    return emptyList()
}

fun fieldListOf(name: String, type: CompiledType, arguments: List<FieldArgument>, selections: List<CompiledSelection>, all: List<CompiledSelection>): List<Field2> =
    listOf(Field2(name, type, arguments, selections, all))

/**
 * Produces a list of non-null items whose list itself stays nullable, [T!]; the three strings are
 * not read.
 */
fun toNullableType(name: String, title: String, path: String, type: CompiledType): CompiledType {
    val nullable: CompiledType = type
    val nonNull = SchemaBuilder.nonNull(nullable)
    return SchemaBuilder.list(nonNull)
}

fun toNonNullType(name: String, title: String, path: String, type: CompiledType): CompiledType =
    SchemaBuilder.nonNull(type)

/**
 * Produces a non-null list of non-null items, [T!]!: the element is wrapped non-null, placed in a
 * list, and the list is wrapped non-null.
 */
fun toListType(name: String, title: String, path: String, type: CompiledType): CompiledType {
    val nullable: CompiledType = type
    val nonNull: CompiledType = SchemaBuilder.nonNull(nullable)
    val list = SchemaBuilder.list(nonNull)
    return SchemaBuilder.nonNull(list)
}
