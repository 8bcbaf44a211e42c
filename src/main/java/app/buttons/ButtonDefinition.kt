/*
 * A button made of a label and a click handler, with equality and hashing over label, type and
 * handler.
 */
package app.buttons

import app.ui.button.ButtonType

class ButtonDefinition(
    val label: String,
    val onClick: () -> Unit
) {
    /**
     * This is always DEFAULT, since no constructor parameter sets it.
     */
    val type: ButtonType = ButtonType.DEFAULT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonDefinition) return false
        // onClick takes part in equality, so two definitions with equal labels are not necessarily
        // equal.
        return label == other.label && type == other.type && onClick == other.onClick
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + type.hashCode()
        return 31 * result + onClick.hashCode()
    }

    override fun toString(): String =
        "ButtonDefinition(label=$label, type=$type, onClick=$onClick)"
}
