package com.garbenia.scanner.features.count.ui.scanner

/** The feedback banner of a scanning screen; ScanScreenLambda draws each kind. */
sealed class ScanBanner

object HiddenBanner : ScanBanner()

class MessageErrorBanner(val messageRes: Int) : ScanBanner()

class ScanErrorBanner(val error: ScanError) : ScanBanner()

class ItemAddedBanner(val name: String) : ScanBanner()

class CountSavedBanner : ScanBanner()

class ItemUpdatedBanner(val name: String) : ScanBanner()

class ItemsAddedBanner(val count: Int) : ScanBanner()

class ConsignmentItemsBanner(val type: String, val name: String, val count: Int) : ScanBanner()

class ItemRemovedBanner(val name: String) : ScanBanner()

class ItemRestoredBanner(val name: String) : ScanBanner()

object ConnectionErrorBanner : ScanBanner()

class ItemsMovedBanner(val count: Int, val target: String) : ScanBanner()

class ItemSkippedBanner(val name: String) : ScanBanner()

/** Why a scan failed, shown in a ScanErrorBanner. */
sealed class ScanError

object ProductNotFoundError : ScanError()

object InactiveProductError : ScanError()

object UnknownBarcodeError : ScanError()

object DuplicateScanError : ScanError()

object ConnectionError : ScanError()

class WrongSourceError(val source: Source) : ScanError()

class DetailedScanError(val detail: String) : ScanError()

/** The list a scanned item belongs to. */
enum class Source { List, Count, Receiving, Transfer }
