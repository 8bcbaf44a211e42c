/*
 * Fixed product-screen destinations, kept as shared constants. Two routes have brace placeholders:
 * {section} is read as the "section" argument by ProductScreenContent's custom-fields case, and
 * {requestedDestination} is read by VariantNavigationContent.
 */
package com.mitenex.lightbox.navigation;

public final class ProductRoute extends NavigationRoute {
    public final static ProductRoute pricingRoute = new ProductRoute("product_pricing");
    public final static ProductRoute inventoryRoute = new ProductRoute("product_inventory");
    public final static ProductRoute imagesRoute = new ProductRoute("product_images");
    public final static ProductRoute customFieldsRoute = new ProductRoute("product_custom_fields/{section}");
    public final static ProductRoute detailsRoute = new ProductRoute("product_details");
    public final static ProductRoute salesRoute = new ProductRoute("product_sales");
    public final static ProductRoute variantListRoute = new ProductRoute("variant_list/{requestedDestination}");
    public ProductRoute(String route) {super(route);}
}
