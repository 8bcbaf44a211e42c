/*
 * Holds optional terminal details. Every field defaults to null except terminalModel, which
 * defaults to a fixed text value.
 */
package app.shared.context

data class TerminalInfo(
        val terminalId: String? = null,
        val terminalLocation: String? = null,
        val terminalIp: String? = null,
        val terminalFirmware: String? = null,
        val terminalModel: String? = "android_builtin",
        val terminalConnectionType: String? = null,
        val terminalSerial: String? = null
)
