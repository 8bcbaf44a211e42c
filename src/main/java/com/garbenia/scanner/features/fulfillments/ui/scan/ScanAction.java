/*
 * ScanEvent with six separate instances; five of them are also exposed under descriptive names
 * that the screens use.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public final class ScanAction extends ScanEvent {

    public static final ScanAction action1;

    public static final ScanAction action2;
    public static final ScanAction action3;
    public static final ScanAction action4;
    public static final ScanAction action5;
    public static final ScanAction action6;
    // The names the scan and overview screens use.
    public static final ScanAction PicklistLoadError;
    public static final ScanAction ProgressDialog;
    public static final ScanAction LineItemUpdateError;
    public static final ScanAction fulfillmentNotFound;
    public static final ScanAction loadError;

    static {
        // The aliases at the end read action1 to action5, so those fields must be assigned before
        // them.
        ScanAction scanAction = new ScanAction();
        action1 = scanAction;
        ScanAction scanAction2 = new ScanAction();
        action2 = scanAction2;
        ScanAction scanAction3 = new ScanAction();
        action3 = scanAction3;
        ScanAction scanAction4 = new ScanAction();
        action4 = scanAction4;
        ScanAction scanAction5 = new ScanAction();
        action5 = scanAction5;
        ScanAction scanAction6 = new ScanAction();
        action6 = scanAction6;
        // The named fields are aliases, not new objects. PicklistLoadError is the same reference
        // as action1, ProgressDialog as action2, and so on down to loadError and action5, so ==
        // matches under either name; action6 has no alias.
        PicklistLoadError = action1;
        ProgressDialog = action2;
        LineItemUpdateError = action3;
        fulfillmentNotFound = action4;
        loadError = action5;
    }
}
