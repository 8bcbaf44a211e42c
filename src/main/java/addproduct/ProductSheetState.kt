package addproduct

/** The add-product screen's image sheet state (what the sheet offers, or none) as the shared screen content names it. */
typealias ProductSheetState = jalderel.form.StateHolder
