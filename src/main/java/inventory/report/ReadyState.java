/*
 * Carries the ProductDetailsState passed in, stored in a final field without any null check.
 */
package inventory.report;

public final class ReadyState extends DetailsState {
    public final ProductDetailsState details;
    public ReadyState(ProductDetailsState productDetailsState) {
        this.details = productDetailsState;
    }
}
