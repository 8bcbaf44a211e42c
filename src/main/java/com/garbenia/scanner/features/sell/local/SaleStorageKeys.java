/*
 * Defines one static preferences key typed for String values, named in_progress_sale, built once
 * when the class initializes.
 */
package com.garbenia.scanner.features.sell.local;

import androidx.datastore.preferences.core.i;

public abstract class SaleStorageKeys {
   public static final androidx.datastore.preferences.core.Preferences.Key<String> inProgressSaleKey;

   static {
      inProgressSaleKey = i.d("in_progress_sale");
   }
}
