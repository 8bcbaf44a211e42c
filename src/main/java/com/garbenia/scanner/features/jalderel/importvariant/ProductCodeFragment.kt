package com.garbenia.scanner.features.jalderel.importvariant

/** A catalog variant's product code, held as the SKU rows the import edits (primary first). */
typealias ProductCodeFragment = skucode.SkuCode
