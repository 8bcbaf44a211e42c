/*
 * Declares the add, remove and delete operations that CompositeDisposable implements over
 * Disposable entries.
 */
package disposables;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableContainer {
    public abstract boolean remove(Disposable disposable);

    public abstract boolean add(Disposable disposable);

    public abstract boolean delete(Disposable disposable);
}
