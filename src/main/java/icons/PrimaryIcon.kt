package icons

import icontypes.IconType

/** The primary status icon. */
val PrimaryIcon: IconType get() = IconType.Primary
