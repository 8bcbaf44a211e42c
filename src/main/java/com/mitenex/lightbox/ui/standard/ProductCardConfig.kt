package com.mitenex.lightbox.ui.standard

/** The lightbox sheet's state as the add-to-list product card's header takes it (common.ProductHeader.content). */
typealias ProductCardConfig = SheetState
