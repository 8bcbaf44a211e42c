/*
 * A field-less DetailsState that is distinguished from the others by type alone.
 */
package inventory.report;

public final class IdleState extends DetailsState {
}
