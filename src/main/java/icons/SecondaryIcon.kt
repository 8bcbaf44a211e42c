package icons

import icontypes.IconType

/** The secondary status icon. */
val SecondaryIcon: IconType get() = IconType.Secondary
