package com.belvomex.capture;

/** Request code and Intent extra names used for location permission results.
 *
 */
public final class Permissions {

    /**
     * Request code used when the location permission is missing.
     *
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSION_MISSING = 101;

    /**
     * Intent extra name carrying an error code.
     *
     */
    public static final String EXTRA_ERROR_CODE =
            "EXTRA_ERROR_CODE";

    /**
     * Intent extra name carrying a permission grant result.
     *
     */
    public static final String EXTRA_GRANT_RESULT =
            "EXTRA_GRANT_RESULT";

    /**
     * The constructor is private and also throws, so not even reflection can create an instance.
     */
    private Permissions() {
        throw new UnsupportedOperationException("Permissions is a constants class. Do not instantiate.");
    }
}
