package entry

import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.EntryTypeParcel

/** The lightbox entry of a variant picked as itself: searched, with no other entry id. */
val VariantEntry = EntryTypeParcel(EntryType.SEARCHED, null)
