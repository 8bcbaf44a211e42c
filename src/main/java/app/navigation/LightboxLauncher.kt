package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import com.garbenia.scanner.LightboxActivity
import inventory.report.ParcelableModel

/**
 * Returns a callback that opens LightboxActivity for one product and then leaves the current
 * destination.
 */
fun ManagedActivityResultLauncher<Intent, ActivityResult>.launchAddProductLightbox(
    context: Context,
    navController: NavController,
): (productId: String, productType: ParcelableModel) -> Unit {
    return { productId, productType ->
        val intent = Intent(context, LightboxActivity::class.java)
        intent.putExtra("PRODUCT_ID", productId)
        intent.putExtra("PRODUCT_TYPE", productType)
        launch(intent)
        // Runs right after launch, so the current screen is popped while the lightbox is open. Any
        // result arrives through this launcher's callback.
        navController.navigateUp()
    }
}

fun ManagedActivityResultLauncher<Intent, ActivityResult>.launchEditProductLightbox(
    context: Context,
    navController: NavController,
): (productId: String, productType: ParcelableModel) -> Unit {
    return { productId, productType ->
        val intent = Intent(context, LightboxActivity::class.java)
        intent.putExtra("PRODUCT_ID", productId)
        intent.putExtra("PRODUCT_TYPE", productType)
        // This flag is the only difference from the add variant.
        intent.putExtra("PRODUCT_SHOW_EDIT_BANNER", true)
        launch(intent)
        navController.navigateUp()
    }
}
