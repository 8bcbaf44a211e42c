/*
 * Builds callbacks that open LightboxActivity for a product and then leave the current
 * destination. Each extension function returns a lambda that puts the product id and type into an
 * Intent, launches it through the receiver launcher and then calls navigateUp. The edit form also
 * sets PRODUCT_SHOW_EDIT_BANNER to true. LightboxLauncher picks one of the two forms on each call.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import com.garbenia.scanner.LightboxActivity
import inventory.report.ParcelableModel

fun ManagedActivityResultLauncher<Intent, ActivityResult>.launchAddProductLightbox(
    context: Context,
    navController: NavController,
): (productId: String, productType: ParcelableModel) -> Unit {
    return { productId, productType ->
        val intent = Intent(context, LightboxActivity::class.java)
        intent.putExtra("PRODUCT_ID", productId)
        intent.putExtra("PRODUCT_TYPE", productType)
        // The result of the activity arrives through whichever launcher the caller registered, not
        // through navigation.
        launch(intent)
        // navigateUp runs right after launch, so the add or edit screen is left while the lightbox
        // opens.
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
        intent.putExtra("PRODUCT_SHOW_EDIT_BANNER", true)
        launch(intent)
        navController.navigateUp()
    }
}

/**
 * The add/edit destinations' lightbox callbacks as the compiled destination keeps them: [variant] 0 opens the
 * lightbox for a product just added, any other variant for a product being edited (with the edit banner).
 */
class LightboxLauncher(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val navController: NavController,
    private val variant: Int,
) : (String, ParcelableModel) -> Unit {
    override fun invoke(productId: String, productType: ParcelableModel) {
        // The callback is rebuilt on every invoke: variant 0 gives the add form, and any other
        // value, such as 1 or -1, gives the edit form.
        val open = if (variant == 0) {
            launcher.launchAddProductLightbox(context, navController)
        } else {
            launcher.launchEditProductLightbox(context, navController)
        }
        open(productId, productType)
    }
}
