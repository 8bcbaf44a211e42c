package stub

/**
 * Every resource registers its REST routes and GraphQL operations here, one file per resource
 * beside this one (for example OutletRoutes.kt with `object OutletRoutes { fun register() {…} }`).
 */
object Routes {
    fun registerAll() {
        ConsignmentRoutes.register()
        VersionRoutes.register()
        BrandRoutes.register()
        TagRoutes.register()
        SupplierRoutes.register()
        ProductTypeRoutes.register()
        OutletRoutes.register()
        ProductRoutes.register()
        AccountRoutes.register()
        FeatureRoutes.register()
        AuthRoutes.register()
        AnalyticsRoutes.register()
        ProductEditRoutes.register()
        ImageRoutes.register()
        BinLocationRoutes.register()
        CatalogProductRoutes.register()
        ItemsSoldRoutes.register()
        UserRoutes.register()
        StockTransferRoutes.register()
        PurchaseOrderRoutes.register()
        SuggestRoutes.register()
        PurchaseOrderReadRoutes.register()
        StockTransferReadRoutes.register()
        ProductSearchRoutes.register()
        SaleRoutes.register()
        BasketRoutes.register()
        CustomerRoutes.register()
        PaymentRoutes.register()
        SalesHistoryRoutes.register()
        PicklistRoutes.register()
        StockTransferWriteRoutes.register()
        InboundInventoryRoutes.register()
        ProductByCodeRoutes.register()
        PurchaseOrderReceiveRoutes.register()
        LspcRoutes.register()
        RegisterRoutes.register()
        SellingScanRoutes.register()
        ReceiptRoutes.register()
    }
}
