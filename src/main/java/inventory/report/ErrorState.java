/*
 * A field-less LoadedState; it carries no error detail, only its type.
 */
package inventory.report;

public final class ErrorState extends LoadedState {
}
