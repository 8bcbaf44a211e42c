/*
 * Abstract middle type that places EmptyState, ErrorState and RefreshState under DetailsState.
 */
package inventory.report;

public abstract class LoadedState extends DetailsState {
}
