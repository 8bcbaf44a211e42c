/*
 * Form state for creating a product from navigation parameters, with a loading flag.
 */
package jalderel.form

import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams

data class AddProduct(val params: AddNewProductParams, val isLoading: Boolean) : FieldState()
