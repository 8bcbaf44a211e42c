package jalderel.form

import upload.BadgeList

/** An image waiting for its upload. */
object Pending : BadgeList()

/** An image being uploaded. */
object Uploading : BadgeList()
