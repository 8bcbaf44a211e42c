/*
 * A field-less DetailsState that holds no data or progress, only its type.
 */
package inventory.report;

public final class LoadingState extends DetailsState {
}
