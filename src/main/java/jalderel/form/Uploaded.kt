/*
 * Points to an uploaded image by location, name and bucket; type defaults to "s3".
 */
package jalderel.form

import upload.BadgeList

data class Uploaded(
    val imageLocation: String,
    val type: String = "s3",
    val imageName: String,
    val bucket: String,
) : BadgeList()
