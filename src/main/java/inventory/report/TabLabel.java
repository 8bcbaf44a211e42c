/*
 * Abstract type with no field, so each subclass decides what getLabel returns.
 */
package inventory.report;

public abstract class TabLabel {
    public abstract String getLabel();
}
