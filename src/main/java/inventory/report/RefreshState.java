/*
 * A field-less LoadedState, told apart from EmptyState and ErrorState only by its type.
 */
package inventory.report;

public final class RefreshState extends LoadedState {
}
