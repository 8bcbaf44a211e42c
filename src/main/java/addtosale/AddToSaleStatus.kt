package addtosale

/**
 * Whether products can be added to the sale: no outlet is chosen, the sale is ready for its first product, or the
 * sale's own status (SaleStatus).
 */
interface AddToSaleStatus {
    data object NoOutlet : AddToSaleStatus

    data object Ready : AddToSaleStatus
}
