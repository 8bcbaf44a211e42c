package options

/** One choice of a picker: the label shown and the value stored (the design system's OptionItem). */
typealias PickerOption = app.ui.components.OptionItem
