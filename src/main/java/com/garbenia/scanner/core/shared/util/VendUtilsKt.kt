/*
 * Free helpers for Android contexts, product fields, permission checks, vibration feedback and
 * BigDecimal money values; they share no state and need no call order.
 */
package com.garbenia.scanner.core.shared.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.protobuf.S_2
import com.garbenia.scanner.features.account.data.AccountRepository
import app.inventory.ReceiveProductFragment
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found; a context that is not a
 * wrapper ends the search with null.
 */
fun Context.findActivity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.findActivity()
  else -> null
}

fun ReceiveProductFragment.titleOrDefault() = variantName ?: name

/**
 * Uses imageThumbnailURL only when the sku thumbnail contains the no-image marker; a null sku URL
 * is returned as null.
 */
fun ReceiveProductFragment.thumbnailUrl() =
  if (skuImageThumbnailURL?.contains("no-image-white-thumb") == true) {
    imageThumbnailURL
  } else {
    skuImageThumbnailURL
  }

fun S_2.hasPermission(permission: AccountRepository.Permission) =
  contains(permission.value)

@JvmName("hasPermissionIn")
fun hasPermission(permissions: S_2, permission: AccountRepository.Permission) = permissions.hasPermission(permission)

/**
 * Success gives a short 50 ms pulse at amplitude 100, and error a 650 ms pulse at 255, the top of
 * the allowed range.
 */
fun Vibrator.vibrateFor(type: VibrationType) {
  val duration = when (type) {
    VibrationType.SUCCESS -> 50L
    VibrationType.ERROR -> 650L
  }
  val amplitude = when (type) {
    VibrationType.SUCCESS -> 100
    VibrationType.ERROR -> 255
  }
  val vibrationEffect = VibrationEffect.createOneShot(
      duration, amplitude
  )

  vibrate(vibrationEffect)
}

/**
 * compareTo ignores scale, so 1.0 and 1.00 match; two nulls match, and a single null never
 * matches.
 */
fun isSameAmount(a: BigDecimal?, b: BigDecimal?): Boolean {
  if (a == null || b == null) {
    return a == b
  }
  return (a compareTo b) == 0
}

// For example: $123.00
fun BigDecimal.formatCurrency(currencySymbol: String): String {
  // Formats the magnitude and puts the sign before the symbol: -5.005 with "$" gives "-$5.01",
  // with grouping from the default locale.
  val absoluteValue = this.abs().setScale(2, RoundingMode.HALF_UP)
  val numberFormat = NumberFormat.getInstance(Locale.getDefault())
  numberFormat.minimumFractionDigits = 2
  val formattedAmount = numberFormat.format(absoluteValue)
  return if (this < BigDecimal.ZERO) {
    "-$currencySymbol$formattedAmount"
  } else {
    "$currencySymbol$formattedAmount"
  }
}

fun BigDecimal.roundToCents(): BigDecimal {
  return this.setScale(2, RoundingMode.HALF_UP)
}

fun BigDecimal.toPlainAmount(): String {
  // Zero gets scale 0 and prints as "0"; other values lose trailing zeros, so 12.500 prints
  // "12.5".
  val stripped = if (this.signum() == 0) {
    BigDecimal(BigInteger.ZERO, 0)
  } else {
    this.stripTrailingZeros()
  }
  return stripped?.toPlainString() ?: "0.0"
}

val HUNDRED = BigDecimal("100")
