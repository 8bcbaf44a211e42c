/*
 * Routes accessibility node lookups and actions for a chip's virtual children through the
 * AccessibilityHost, which holds the focused and hovered virtual ids, the host view and the
 * accessibility manager. Node lookups return copies of the host's nodes, and focus lookups resolve
 * the current id before fetching its node through the same lookup. Actions on id -1 go straight to
 * the host view, and keyboard focus actions go to the host's focus methods. Accessibility focus
 * actions update focusedId, redraw the view and send events. Clicks reach the chip held by the
 * host, which must then be a ChipHost.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import chip.ChipHost;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import nodeinfo.NodeInfo;

import views.ViewRegistry;

public final class ChipAccessibilityHelper extends com.datadog.android.log.internal.logger.a_2 {
    public final AccessibilityHost host;

    public ChipAccessibilityHelper(AccessibilityHost host) {
        super(9);
        this.host = host;
    }

    @Override
    public final NodeInfo l(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the host's stored node for this id, so callers get
        // their own instance rather than the one the host keeps.
        NodeInfo nodeInfo = new NodeInfo(AccessibilityNodeInfo.obtain(host.nodeFor(virtualViewId).info));
        return nodeInfo;
    }

    @Override
    public final NodeInfo p(int focusType) {
        int focusedVirtualViewId;
        AccessibilityHost treeBuilder = this.host;
        // Focus type 2 reads focusedId, and every other type reads hoveredId.
        if (focusType == 2) {
            focusedVirtualViewId = treeBuilder.focusedId;
        } else {
            focusedVirtualViewId = treeBuilder.hoveredId;
        }
        // Integer.MIN_VALUE means no virtual id holds that focus, so the result is null instead of
        // a node.
        if (focusedVirtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return l(focusedVirtualViewId);
    }

    @Override
    public final boolean x(int virtualViewId, int action, Bundle bundle) {
        AccessibilityHost treeBuilder = this.host;
        View view = treeBuilder.hostView;
        boolean handled = false;
        // Id -1 addresses the host view itself, so the action goes to the view rather than to a
        // virtual child.
        if (virtualViewId == -1) {
            // Loads the view registry before the host view handles the action.
            WeakHashMap weakViews = ViewRegistry.weakViews;
            return view.performAccessibilityAction(action, bundle);
        } else if (action != 1) {
            if (action != 2) {
                if (action != 64) {
                    if (action != 128) {
                        // Every action other than 1, 2, 64 and 128 reaches this cast, so the host
                        // must be a ChipHost or a ClassCastException is thrown before the action
                        // is checked.
                        ChipHost chipHost = (ChipHost) treeBuilder;
                        if (action == 16) {
                            Chip chip = chipHost.chip;
                            // Virtual id 0 clicks the chip as a whole, id 1 runs the branch below,
                            // and any other id is not clickable.
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            if (virtualViewId != 1) {
                                return false;
                            }
                            chip.playSoundEffect(0);
                            View.OnClickListener listener = chip.h;
                            if (listener != null) {
                                listener.onClick(chip);
                                // The result is true only when a click listener is set, even
                                // though the sound effect plays in every case.
                                handled = true;
                            }
                            if (chip.s) {
                                chip.r.q(1, 1);
                            }
                            return handled;
                        }
                        return false;
                    } else if (treeBuilder.focusedId != virtualViewId) {
                        return false;
                    } else {
                        treeBuilder.focusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        treeBuilder.sendAccessibilityEvent(virtualViewId, 65536);
                        return true;
                    }
                } else {
                    AccessibilityManager accessibilityManager = treeBuilder.accessibilityManager;
                    // Focus is granted only while the manager is enabled and touch exploration is
                    // on; otherwise nothing changes.
                    if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                        return false;
                    }
                    int previousId = treeBuilder.focusedId;
                    if (previousId == virtualViewId) {
                        return false;
                    }
                    // The old id is cleared and its event sent first, so at most one virtual id
                    // holds focus and listeners see the cleared event before the new one.
                    if (previousId != Integer.MIN_VALUE) {
                        treeBuilder.focusedId = Integer.MIN_VALUE;
                        treeBuilder.hostView.invalidate();
                        treeBuilder.sendAccessibilityEvent(previousId, 65536);
                    }
                    treeBuilder.focusedId = virtualViewId;
                    view.invalidate();
                    treeBuilder.sendAccessibilityEvent(virtualViewId, 32768);
                    return true;
                }
            }
            // Action 2 clears keyboard focus, and action 1 below requests it.
            return treeBuilder.clearKeyboardFocus(virtualViewId);
        } else {
            return treeBuilder.requestKeyboardFocus(virtualViewId);
        }
    }
}
