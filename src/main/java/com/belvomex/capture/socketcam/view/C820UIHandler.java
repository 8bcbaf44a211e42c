/*
 * Drives the scanner screen for this camera device. initUI binds the scanner view and menu button,
 * initEngine obtains the engine and builds the scanning manager, and the pause, resume, save and
 * destroy events are forwarded to that manager once it exists. initUI must run before initEngine,
 * because initEngine and flipCamera use the view that initUI finds. The menu's upgrade entry leads
 * through a confirmation dialog to a deep link into a companion app, and if that launch fails, to
 * a dialog that opens its store page.
 */
package com.belvomex.capture.socketcam.view;

import O3.CardSerializer;

import Y1.c_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.belvomex.capture.R;
import com.belvomex.capture.socketcam.client.SocketCamC820Manager;
import com.belvomex.capture.socketcam.engine.CaptureEngineC820;
import com.belvomex.capture.socketcam.utilities.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import u1.a_2;
import u1.b_2;

public class C820UIHandler extends UIHandler {

    /**
     * Null until initEngine runs; cancelDecode and the lifecycle methods check for null, so they
     * do nothing before that.
     */
    private SocketCamC820Manager socketCamManager;
    private ImageButton mProButton;
    private AlertDialog upgradeCompanionDialog;
    /**
     * Kept so onViewDestroy can dismiss it; each showDialog call replaces it with a new dialog.
     */
    private AlertDialog launchCompanionDialog;

    private SocketCamC820View mSocketCamView;

    public C820UIHandler(WeakReference<Context> contextWeakReference) {
        super(contextWeakReference);
    }

    @Override
    public void cancelDecode() {
        if (socketCamManager != null)
            socketCamManager.onDataScanCanceled();
    }

    @Override
    public void flipCamera() {
        // The view is paused before its camera settings change and resumed after, so the change is
        // made while the view is stopped.
        mSocketCamView.pauseAndWait();
        // mIsFrontCamera still describes the current camera at this point, so the opposite facing
        // is requested: front in use asks for back, and back asks for front. The flag is flipped
        // only after the view resumes.
        mSocketCamView.getCameraSettings().setRequestedCameraId(mIsFrontCamera ? CameraInfo.CAMERA_FACING_BACK : CameraInfo.CAMERA_FACING_FRONT);
        mSocketCamView.resume();
        mIsFrontCamera = !mIsFrontCamera;
    }

    @Override
    public String getCamDeviceName() {
        return mContextWeakReference.get().getString(R.string.socketcam_c820);
    }

    @Override
    public void handleMenuOptions(View view) {
        PopupMenu popup = new PopupMenu(mContextWeakReference.get(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.upgrade_socketcam_c820_menu, popup.getMenu());
        // Every item returns true, so the click counts as handled, including ids that match none
        // of the three branches.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if(id == R.id.menu_upgrade) {
                    showDialog();
                } else if(id == R.id.menu_about){
                    launchAbout();
                } else if(id == R.id.menu_survey) {
                    launchSurvey();
                }
                return true;
            }
        });
        popup.show();
    }

    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContextWeakReference.get());
        builder.setTitle(R.string.popup_title);
        builder.setMessage(R.string.popup_message);

        // Confirming broadcasts the upgrade action inside the app, then launches the companion,
        // then dismisses the dialog.
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // local broadcast of the upgrade request to the matching registered receivers
                        b_2 broadcastManager = b_2.a(mContextWeakReference.get());
                        Intent intent = new Intent("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME");
                        HashMap receivers = broadcastManager.b;
                        // Matching runs under the lock on receivers, so the lookups and flag
                        // changes below are not interleaved with other code that synchronizes on
                        // that map.
                        synchronized (receivers) {
                            String action = intent.getAction();
                            String type = intent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
                            Uri data = intent.getData();
                            String scheme = intent.getScheme();
                            Set<String> categories = intent.getCategories();
                            // The verbose resolution logging below happens only when the intent
                            // carries FLAG_DEBUG_LOG_RESOLUTION; otherwise matching runs silently.
                            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
                            }
                            // Candidates are looked up by action only. If there is no list for
                            // this action, nothing is queued and the companion is still launched
                            // below.
                            ArrayList entries = (ArrayList) broadcastManager.c.get(intent.getAction());
                            if (entries != null) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                                }
                                ArrayList matched = null;
                                for (int i = 0; i < entries.size(); i++) {
                                    a_2 receiver = (a_2) entries.get(i);
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                                    }
                                    // A set flag means this entry was already taken during this
                                    // pass, so it is skipped rather than added twice.
                                    if (receiver.c) {
                                        if (debug) {
                                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                                        }
                                    } else {
                                        int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                                        // A result of zero or more counts as a match. Negative
                                        // codes name the part that failed, for example -3 logs
                                        // "action" and -4 logs "category".
                                        if (match >= 0) {
                                            if (debug) {
                                                Log.v("LocalBroadcastManager",
                                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                                            }
                                            if (matched == null) {
                                                matched = new ArrayList<>();
                                            }
                                            matched.add(receiver);
                                            receiver.c = true;
                                        } else if (debug) {
                                            Log.v("LocalBroadcastManager",
                                                    "  Filter did not match: " + (match != -4
                                                    ? match != -3
                                                    ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action"
                                                    : "category"));
                                        }
                                    }
                                }
                                if (matched != null) {
                                    // The flags set during the scan are cleared on every matched
                                    // entry, so the next broadcast starts with none marked.
                                    for (int i = 0; i < matched.size(); i++) {
                                        ((a_2) matched.get(i)).c = false;
                                    }
                                    broadcastManager.d.add(new c_2(intent, matched));
                                    // Message 1 is sent only when none is already pending, so
                                    // several queued records share a single pending message.
                                    if (!broadcastManager.e.hasMessages(1)) {
                                        broadcastManager.e.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                        // Runs whether or not any receiver matched.
                        launchCompanion();
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        launchCompanionDialog = builder.create();
        launchCompanionDialog.show();
    }

    private void launchCompanion() {
        try{
            //deep link to the companion app
            String appId = "android:" + mContextWeakReference.get().getPackageName();
            // The query carries the host package as appId, the device provider id (generated and
            // saved on first use), the stored SDK token (empty if none) and the version from
            // Utilities.
            String stringBuilder = "appId=" + appId +
                    "&deviceProviderId=" + Utilities.getDeviceProviderId(mContextWeakReference.get()) +
                    "&sdkToken=" + Utilities.getSdkToken(mContextWeakReference.get()) +
                    "&sdkVersion=" + Utilities.getSdkVersion(mContextWeakReference.get());

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("sktcompanion://entitlements/c860?" + stringBuilder));
            // After the view intent starts, the host activity is finished, so the scanner screen
            // closes while the companion handles the link.
            mContextWeakReference.get().startActivity(i);
            ((Activity)mContextWeakReference.get()).finish();
        }catch(Exception ex){
            //companion app could not be launched: offer to install or upgrade it
              showCompanionUpgradeDialog();
        }
    }

    public void showCompanionUpgradeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContextWeakReference.get());
        builder.setTitle(R.string.popup_title);
        builder.setMessage(R.string.error_companion_version);
        builder.setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        upgradeCompanion();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.cancel,
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        upgradeCompanionDialog = builder.create();
        upgradeCompanionDialog.show();
    }

    private void upgradeCompanion() {
        Uri uri = Uri.parse("market://details?id=" + "com.belvomex.companion");
        Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
        // The store scheme is opened only if some activity resolves it; otherwise the same package
        // page is opened over HTTPS.
        if (mContextWeakReference.get().getPackageManager().queryIntentActivities(rateApp, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            mContextWeakReference.get().startActivity(rateApp);
        } else {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.belvomex.companion");
            Intent rateBrowser = new Intent(Intent.ACTION_VIEW, uri);
            mContextWeakReference.get().startActivity(rateBrowser);
        }
    }

    @Override
    public void initEngine(int deviceNumber, boolean scanMode){
        super.initEngine(deviceNumber, scanMode);
        // The handle and scan mode are stored in fields because the manager and the decoder setup
        // below read them.
        mDeviceHandle = deviceNumber;
        mIsScanContinuousMode = scanMode;

        captureEngine = CaptureEngineC820.getInstance();

        Intent intent = ((Activity)mContextWeakReference.get()).getIntent();
        Bundle bundle = intent.getExtras();
        // The manager receives the activity's launch extras, the view found in initUI, the handle,
        // the scan mode and the engine. initUI must already have run, since mSocketCamView is also
        // used directly below.
        socketCamManager = new SocketCamC820Manager((Activity) mContextWeakReference.get(), bundle, mSocketCamView, mDeviceHandle, mIsScanContinuousMode, captureEngine);
        // Decode events from the manager reach dataDecodedListener, which makes the border blink.
        socketCamManager.setDataDecodedListener(dataDecodedListener);

        mSocketCamView.setupDecoderForDeviceHandle(mDeviceHandle);
        // Scanning always starts with the torch off.
        mSocketCamView.setTorchOff();
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);

        mSocketCamView = (SocketCamC820View) view.findViewById(R.id.barcode_scanner);

        mProButton = (ImageButton) view.findViewById(R.id.btn_menu);
        mProButton.setOnClickListener(new CardSerializer(this, 4));

        // Below API level 29 the menu button is hidden, so the upgrade menu and its dialogs cannot
        // be reached from it.
        if (Build.VERSION.SDK_INT < 29) {
            mProButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSavedInstance(Bundle outState) {
        if (socketCamManager != null)
            socketCamManager.onSaveInstanceState(outState);
    }

    @Override
    public void onViewDestroy() {
        // The manager is torn down first, then the dialogs are dismissed; either dialog is null if
        // it was never shown.
        if (socketCamManager != null)
            socketCamManager.onDestroy();

        if (upgradeCompanionDialog != null) {
            upgradeCompanionDialog.dismiss();
        }
        if (launchCompanionDialog != null)
            launchCompanionDialog.dismiss();
    }

    @Override
    public void onViewPause() {
        if (socketCamManager != null)
            socketCamManager.onPause();
    }

    @Override
    public void onViewResume() {
        if (socketCamManager != null)
            socketCamManager.onResume();
    }

    @Override
    public void onViewStart() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void setFlash(boolean on) {
        if (on)
            mSocketCamView.setTorchOn();
        else
            mSocketCamView.setTorchOff();
    }

    /**
     * The blink is posted through runOnUiThread, so it runs on the UI thread whichever thread
     * calls onDataDecoded.
     */
    SocketCamC820Manager.DataDecodedListener dataDecodedListener = new SocketCamC820Manager.DataDecodedListener() {
        @Override
        public void onDataDecoded() {
            ((Activity) mContextWeakReference.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    blinkBorderView();
                }
            });
        }
    };

    /**
     * Static entry point that routes a view click to the given handler's popup menu.
     */
    public static void onMenuButtonClick(C820UIHandler uiHandlerC820, View view){
        uiHandlerC820.handleMenuButtonClick(view);
    }

    private void handleMenuButtonClick(View view){
        handleMenuOptions(view);
    }
}
