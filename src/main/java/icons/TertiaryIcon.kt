package icons

import icontypes.IconType

/** The tertiary status icon. */
val TertiaryIcon: IconType get() = IconType.Tertiary
