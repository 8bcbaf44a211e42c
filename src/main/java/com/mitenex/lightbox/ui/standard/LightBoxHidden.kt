package com.mitenex.lightbox.ui.standard

/** The lightbox sheet closed: the shared [EmptyState] marker. */
@JvmField
val LightBoxHidden: SheetState = EmptyState.INSTANCE
