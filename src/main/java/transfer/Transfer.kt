/*
 * Holds a transfer's number, optional outlets, due time and creation date.
 */
package transfer

import java.util.Date

data class Transfer(
    val id: String,
    val destOutletId: String?,
    val srcOutletId: String?,
    val transferNumber: String,
    val dueAt: String?,
    val createdAt: Date?,
)
