package widget

/** The Android view an AndroidView factory hands back as it is (androidx.room.paging.util.b_2 kind 11). */
typealias HostedView = android.view.View
