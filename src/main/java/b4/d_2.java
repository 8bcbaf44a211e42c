package b4;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Firebase components' ComponentFactory under its shrunk name: h = create. */
public interface d_2 extends ComponentFactory<Object> {
    Object h(q_2 container);

    @Override
    default Object create(ComponentContainer container) {
        return h(q_2.of(container));
    }
}
