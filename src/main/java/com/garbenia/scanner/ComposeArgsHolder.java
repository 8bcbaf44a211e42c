/*
 * Holds a SwitchingProvider together with an int id. The one provider is stored in both provider
 * and owner, so the two fields always name the same object.
 */
package com.garbenia.scanner;

public final class ComposeArgsHolder {
    public final int id;
    public final SwitchingProvider provider;
    /** The provider under the name SyncWorkerFactory reads. */
    public final SwitchingProvider owner;

    public ComposeArgsHolder(SwitchingProvider switchingProvider, int id) {
        this.id = id;
        this.provider = switchingProvider;
        this.owner = switchingProvider;
    }
}
