package dialog

/** The packing screen's add-product dialog: closed (kind -1) or asking to add a product (kind 0). */
abstract class AddProductDialogState(val kind: Int)
