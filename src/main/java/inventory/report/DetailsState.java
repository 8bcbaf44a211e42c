/*
 * Root type of the details states; IdleState, LoadingState, ReadyState and LoadedState extend it.
 */
package inventory.report;

public abstract class DetailsState {
}
