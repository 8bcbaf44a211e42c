/*
 * Provides line navigation built only on two abstract lookups, lineStartOf and lineEndOf, and a
 * companion of standalone helpers. The navigation overrides treat -1 from a lookup as "no line"
 * and pass it through, while the "next" variants forward the lookup unchanged. The companion holds
 * packed-long bit arithmetic, a cube-root estimate, ellipsis offset math for an Android Layout
 * line, two interpolations, decoding of a navigation entry into a route object, and a Compose
 * block laying out invoice fields. The companion members share no state, so they can be called in
 * any order.
 */
package app.layout.util

import android.graphics.Paint
import android.os.Bundle
import android.text.Layout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import app.text.LineNavigator
import app.ui.text.BodyText
import app.ui.text.CaptionText
import app.ui.theme.AppDimens
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.serialization.serializer
import v1.a
import v1.b
import v1.e
import v1.h
import androidx.navigation.NavBackStackEntry
import y1.d_2

abstract class LayoutHelper : LineNavigator {
	/**
	 * Subclasses map a position to a line boundary; returning -1 makes the previous-line overrides
	 * below return -1 as well.
	 */
	abstract fun lineStartOf(position: Int): Int

	abstract fun lineEndOf(position: Int): Int

	/**
	 * Returns [lineEndOf] for [position], or -1 if it is -1 or if [lineEndOf] of that result is -1.
	 */
	override fun previousLineEnd(position: Int): Int = lineEndOf(position)
		.takeIf { it != -1 }
		?.takeIf { lineEndOf(it) != -1 }
		?: -1

	/**
	 * Returns [lineEndOf] for [position].
	 */
	override fun nextLineEnd(position: Int): Int = lineEndOf(position)

	/**
	 * Returns [lineStartOf] for [position], or -1 if it is -1 or if [lineStartOf] of that result is -1.
	 */
	override fun previousLineStart(position: Int): Int = lineStartOf(position)
		.takeIf { it != -1 }
		?.takeIf { lineStartOf(it) != -1 }
		?: -1

	/**
	 * Returns [lineStartOf] for [position].
	 */
	override fun nextLineStart(position: Int): Int = lineStartOf(position)

	companion object {
		// Halves each signed 32-bit half on its own without letting bits cross between them,
		// rounding toward negative infinity; for upper 6 and lower -3 the result holds upper 3 and
		// lower -2.
		fun shiftPackedLongHalves(packedValue: Long): Long {
			// Extracts the upper 32 bits, shifts them right by 1, and keeps them in the upper 32 bits
			val shiftedUpperBits = (packedValue shr 32 shr 1) shl 32
			// Shifts the lower 32 bits right by 1 as a signed value and keeps them in the lower 32 bits
			val shiftedLowerBits = ((packedValue shl 32) shr 33) and 0xFFFFFFFFL

			// The lower part is masked to 32 bits so its sign extension cannot overwrite the upper
			// part.
			return shiftedUpperBits or shiftedLowerBits
		}

		// Approximates the cube root from the float's bits, refined by two Newton steps
		@Suppress("NOTHING_TO_INLINE")
		inline fun cbrtApprox(a: Float): Float {
			val bits = java.lang.Float.floatToRawIntBits(a)
			val scaledBits = ((bits.toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852
			val estimate = java.lang.Float.intBitsToFloat(scaledBits)
			// Each step computes x - (x - a/x²)/3, which is Newton's iteration for x³ = a, so
			// every step moves the first estimate closer to the root.
			val result = estimate - 0.33333334f * (estimate - a / (estimate * estimate))
			return result - 0.33333334f * (result - a / (result * result))
		}

		// Returns 0 unless the line is ellipsized, left-to-right, and starts left of the layout's
		// origin (lineLeft < 0).
		@Suppress("NOTHING_TO_INLINE")
		inline fun Layout.getEllipsisLeftOffset(
			line: Int,
			paint: Paint,
		): Float {
			var ellipsisLeftOffset = 0F
			val ellipsisCount = getEllipsisCount(line)
			val lineLeft = getLineLeft(line)

			val textDirection = getParagraphDirection(line)
			if (ellipsisCount > 0 && textDirection == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0) {
				val ellipsizeLineStartOffset = getLineStart(line)
				val ellipsizeStartOffset = getEllipsisStart(line)
				val startX = getPrimaryHorizontal(ellipsizeLineStartOffset + ellipsizeStartOffset)
				// This is the width from the line's left edge to where the ellipsis starts, plus
				// the width of the ellipsis character.
				var ellipsizedWidth = startX - lineLeft + paint.measureText("\u2026")
				// Adjust for center alignment by centering the ellipsized section
				if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
					// With width 100, lineLeft -20, startX 50 and an ellipsis 10 wide, the
					// ellipsized width is 80, so the centered offset is 10 + 20 = 30 and the
					// offset for other alignments is 20 + 20 = 40.
					val left = (width - ellipsizedWidth) / 2f
					ellipsizedWidth = left + abs(lineLeft)
					ellipsisLeftOffset = ellipsizedWidth
				} else {
					val left = width - ellipsizedWidth
					ellipsizedWidth = left + abs(lineLeft)
					ellipsisLeftOffset = ellipsizedWidth
				}
			}
			return ellipsisLeftOffset
		}
		// Mirrors the left offset for right-to-left lines whose right edge extends past the layout
		// width, and returns 0 in every other case.
		@Suppress("NOTHING_TO_INLINE")
		inline fun Layout.getEllipsisRightOffset(
			line: Int,
			paint: Paint,
		): Float {
			var ellipsisRightOffset = 0f
			val ellipsisCount = getEllipsisCount(line)

			val textDirection = getParagraphDirection(line)
			if (ellipsisCount > 0 &&
				textDirection == Layout.DIR_RIGHT_TO_LEFT &&
				width < getLineRight(line)
			) {
				val ellipsizeLineStartOffset = getLineStart(line)
				val ellipsizeStartOffset =
					getEllipsisStart(line)
				val offset = ellipsizeLineStartOffset + ellipsizeStartOffset
				val startX = getPrimaryHorizontal(offset)
				var ellipsizedWidth = getLineRight(line) - startX + paint.measureText("\u2026")
				// Adjust for center alignment
				if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
					ellipsizedWidth = (width - ellipsizedWidth) / 2f
					// With width 100, lineRight 120, startX 50 and an ellipsis 10 wide, the
					// ellipsized width is 80, so this gives 100 - 120 - 10 = -30, and the
					// non-centered branch gives -40.
					ellipsisRightOffset = width - getLineRight(line) - ellipsizedWidth
				} else {
					ellipsizedWidth = width - ellipsizedWidth
					ellipsisRightOffset = width - getLineRight(line) - ellipsizedWidth
				}
			}
			return ellipsisRightOffset
		}

		/** The ellipsis offsets as the margin span calls them, with the layout first. */
		@JvmName("ellipsisLeftOffset")
		fun getEllipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float = layout.getEllipsisLeftOffset(line, paint)

		// An extension with receiver Layout compiles to the same JVM signature as this wrapper, so
		// the JvmName is needed to avoid a declaration clash.
		@JvmName("ellipsisRightOffset")
		fun getEllipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float = layout.getEllipsisRightOffset(line, paint)

		// The parameter order here is (start, fraction, stop), unlike the Float overload.
		// Math.round returns a Long, which is narrowed to Int, and halves round up: 10 to 20 at
		// 0.25 gives 10 + round(2.5) = 13.
		@Suppress("NOTHING_TO_INLINE")
		inline fun lerp(
			start: Int,
			fraction: Float,
			stop: Int,
		): Int {
			return start + Math.round((stop - start).toDouble() * fraction).toInt()
		}

		@Suppress("NOTHING_TO_INLINE")
		inline fun lerp(
			start: Float,
			stop: Float,
			fraction: Float,
		): Float {
			// This form returns exactly stop when fraction is 1; for example, 0 to 10 at 0.3 gives
			// 3.
			return (start * (1 - fraction)) + (stop * fraction)
		}

		// Decodes the entry's arguments into an instance of the given route class
		@OptIn(kotlinx.serialization.InternalSerializationApi::class)
		fun decodeRoute(
			entry: NavBackStackEntry,
			route: KClass<*>
		): Any {
			// A missing argument bundle is replaced with an empty one, so decoding still runs.
			val arguments: Bundle = entry.h.a() ?: Bundle()
			val parampMap = entry.b.e()
				.mapValues { it.value.a }
			// serializer() on a KClass is an internal serialization API, which is why the OptIn is
			// needed, and it throws if the class is not serializable.
			return route.serializer().let { d_2(arguments, parampMap).a(it) }
		}

		// Labels and values sit in two parallel columns with the same spacing, and every cell
		// there is unwrapped, so each label lines up with its value on the same row. The note
		// header and body are placed below these columns and pass no softWrap argument.
		@Composable
		fun InvoiceRow(
			modifier: Modifier,
			supplierName: String,
			supplierInvoice: String,
			dueDate: String,
			note: String,
		) {
			Column(
				verticalArrangement = Arrangement.spacedBy(AppDimens.space3),
				horizontalAlignment = Alignment.Start,
				modifier = modifier,
			) {
				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top,
					modifier = Modifier.fillMaxWidth(),
				) {
					Column(
						verticalArrangement = Arrangement.spacedBy(AppDimens.space3),
						horizontalAlignment = Alignment.Start,
					) {
						CaptionText(
							text =
								"${
									stringResource(R.string.supplier_header)
								}:",
							softWrap = false,
						)

						CaptionText(
							text =
								"${
									stringResource(R.string.invoice_header)
								}:",
							softWrap = false,
						)

						CaptionText(
							text =
								"${stringResource(R.string.due_date_header)}:",
							softWrap = false,
						)
					}

					Spacer(modifier = Modifier.width(AppDimens.space3))

					Column(
						verticalArrangement = Arrangement.spacedBy(AppDimens.space3),
						horizontalAlignment = Alignment.Start,
					) {
						BodyText(text = supplierName, softWrap = false)
						BodyText(text = supplierInvoice, softWrap = false)
						BodyText(text = dueDate, softWrap = false)
					}
				}
				Column(
					verticalArrangement = Arrangement.spacedBy(AppDimens.space2),
					horizontalAlignment = Alignment.Start,
				) {
					Row(
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top,
					) {
						CaptionText(
							text =
								"${
									stringResource(
										R.string.note_header,
									)
								}:",
						)
					}
					Row(
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top,
					) {
						BodyText(
							text = note,
						)
					}
				}
			}
		}

		// Converts a packed pair of ints into a packed pair of their float bit patterns
		fun Long.floatPairToBits(): Long {
			val high = (this shr 32).toInt()
			val low = this.toInt()
			return (high.toFloat().toRawBits().toLong() shl 32) or
				(low.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
		}
	}

}
