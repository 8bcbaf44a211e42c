package jalderel.form

/** The state behind the product image sheet. */
interface StateHolder

/** A state of the image sheet that offers actions (add a new image, or edit one). */
interface ActionsHolder : StateHolder
