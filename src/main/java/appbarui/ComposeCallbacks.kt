package appbarui

import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel

/**
 * The app bar clicks the merged screen content remembers, by [kind]: 26 the add-products screen's add action
 * (the picked products go to the list, then [callback] runs).
 */
class ComposeCallbacks(val kind: Int, val viewModel: Any?, val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        (viewModel as AddProductViewModel).addProductsToList { callback() }
    }
}
