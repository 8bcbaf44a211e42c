package dropdown

/** A dropdown's choice and its compiled-shape item text and select action, under the package the lightbox's slots import. */
typealias DropdownOption = dropdownoptions.DropdownOption

/** An option's item text (kind 1 as the slots build it): dropdownoptions.DropdownOptionText. */
typealias OptionContent = dropdownoptions.DropdownOptionText

/** Picking an option: hands it to onSelect and closes the menu (dropdownoptions.DropdownOptionSelect). */
typealias OptionSelectAction = dropdownoptions.DropdownOptionSelect
