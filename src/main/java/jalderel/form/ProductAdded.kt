/*
 * A product-operation event that carries the added product's result parameters.
 */
package jalderel.form

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams

data class ProductAdded(override val product: AddProductResultParams): FormEvent.ProductOperation()
