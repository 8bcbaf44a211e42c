package W0

import android.os.Build
import android.os.ext.SdkExtensions

/** androidx.core's SDK extension check under its shrunk name: C() = the R extension version (0 before R). */
object q0_2 {
    @JvmStatic
    fun C(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
