/*
 * Node that only carries a one-argument function in a public, settable callback field.
 */
package input.rotary;

import androidx.compose.ui.node.j;
import androidx.compose.ui.q_2;

import kotlin.jvm.functions.Function1;

public final class RotaryInputNode extends q_2 implements j {
    public Function1 callback;
}
