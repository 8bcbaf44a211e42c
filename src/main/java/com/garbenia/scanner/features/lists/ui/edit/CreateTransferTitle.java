/*
 * A singleton title entry for transfer creation; INSTANCE uses
 * R.string.add_to_existing_create_transfer as its titleRes.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import com.garbenia.scanner.R;

public final class CreateTransferTitle extends TitledAction {
    public static final CreateTransferTitle INSTANCE = new CreateTransferTitle(R.string.add_to_existing_create_transfer);

    public CreateTransferTitle(int titleRes) {
        super(titleRes);
    }

    @Override
    public final boolean equals(Object other) {
        // Any CreateTransferTitle equals any other, because titleRes is never compared. The
        // constant hashCode keeps equal objects hashing alike, and toString always returns
        // CreateTransfer.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateTransferTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1493082644;
    }

    @Override
    public final String toString() {
        return "CreateTransfer";
    }
}
