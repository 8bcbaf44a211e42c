/*
 * Callbacks from OverlayRegistry: onStart2 after each new registration and onViewRemoved after
 * each unregister.
 */
package app.overlay;

public interface OverlayListener {
    void onReady();

    void onViewRemoved(OverlayBaseView view);

    void onStart2();
}
