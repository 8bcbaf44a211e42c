package O3;

import android.view.View;

import com.belvomex.capture.socketcam.view.UIHandler;

/**
 * Click actions of the SocketCam view, by kind: 4 opens the scanner's menu.
 */
public final class CardSerializer implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public CardSerializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((UIHandler) target).handleMenuOptions(view);
        }
    }
}
