/*
 * Holds one socket scanner's name, used as the analytics model.
 */
package com.garbenia.scanner.core.hardware.scanner.socket

data class SocketScannerInfo(val deviceName: String)
