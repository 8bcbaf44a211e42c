/*
 * Wraps one Disposable in an AtomicReference that starts empty. dispose and isDisposed delegate to
 * RxJava's DisposableHelper, which swaps in its shared disposed marker and disposes the previous
 * value, and then tests for that marker.
 */
package disposables;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder implements Disposable {
    public final AtomicReference resource;

    public DisposableHolder() {
        super();
        AtomicReference atomicReference = new AtomicReference<>();
        this.resource = atomicReference;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.resource);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.resource.get());
    }
}
