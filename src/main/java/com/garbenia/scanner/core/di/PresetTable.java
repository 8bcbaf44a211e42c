/*
 * Keeps the migrations as static constants on an abstract holder, each built from a starting
 * version, the next version and a third integer; code reads them through the class without
 * creating an instance.
 */
package com.garbenia.scanner.core.di;

public abstract class PresetTable {
  public static final ScannerMigration migration1To2 = new ScannerMigration(1, 2, 1);

  public static final ScannerMigration migration2To3 = new ScannerMigration(2, 3, 2);

  public static final ScannerMigration migration3To4 = new ScannerMigration(3, 4, 3);

  public static final ScannerMigration migration4To5 = new ScannerMigration(4, 5, 4);

  public static final ScannerMigration migration5To6 = new ScannerMigration(5, 6, 5);

  public static final ScannerMigration migration6To7 = new ScannerMigration(6, 7, 6);

  public static final ScannerMigration migration8To9 = new ScannerMigration(8, 9, 7);

  public static final ScannerMigration migration9To10 = new ScannerMigration(9, 10, 8);

  /**
   * Its third argument is 0, while the earlier constants use 1 through 8.
   */
  public static final ScannerMigration migration10To11 = new ScannerMigration(10, 11, 0);
}
