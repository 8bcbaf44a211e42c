/*
 * Gathers disposables so they can be released together: add and addAll store them in a hash set
 * under this object's lock, delete takes one out without disposing it, and remove takes one out
 * and disposes it. dispose sets the flag, detaches the set and disposes each stored entry. From
 * then on, add and addAll dispose their arguments at once instead of storing them.
 */
package disposables;

import androidx.collection.g_2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.common2.CommonComposables;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and cleared to null by dispose.
     */
    public g_2 resources;
    public volatile boolean disposed;

    /**
     * A null set does nothing; empty slots in the key array are null and fail the instanceof test,
     * so only stored entries are disposed.
     */
    public static void disposeAll(g_2 set) {
        if (set != null) {
            Object[] keys = set.d;
            List errors = null;
            for (Object key : keys) {
                if (key instanceof Disposable) {
                    try {
                        ((Disposable) key).dispose();
                    } catch (Throwable th) {
                        CommonComposables.rethrowFatal(th);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(th);
                    }
                }
            }
            if (errors != null) {
                // A single failure goes through ExceptionHelper.wrapOrThrow, which throws an Error
                // as it is and otherwise yields a RuntimeException, wrapping a checked exception;
                // two or more failures are thrown together as one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    g_2 set = this.resources;
                    if (set == null) {
                        set = new g_2(16);
                        this.resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Reached only after the container has been disposed: the argument is disposed rather than
        // dropped, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                g_2 set = this.resources;
                if (set != null) {
                    // open-addressing lookup: mix the hash, then probe linearly until the entry or an empty slot
                    Object[] keys = set.d;
                    int mask = set.a;
                    // The hash is multiplied by a constant and its upper 16 bits are folded into
                    // the lower ones before masking, so keys that differ only in their high bits
                    // still spread across slots.
                    int hash = disposable.hashCode() * -1640531527;
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    if (current != null) {
                        if (!current.equals(disposable)) {
                            Object next;
                            do {
                                // Probing wraps around; with a mask of 15, for example, slot 15
                                // steps to slot 0. Reaching an empty slot means the argument is
                                // not stored.
                                pos = pos + 1 & mask;
                                next = keys[pos];
                                if (next == null) {
                                    return false;
                                }
                            } while (!next.equals(disposable));
                            set.c(pos, mask, keys);
                        } else {
                            set.c(pos, mask, keys);
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        g_2 set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.resources;
            this.resources = null;
        }
        // Runs after the lock is released, so no entry's dispose code executes while this monitor
        // is held.
        disposeAll(set);
    }

    public final void addAll(Disposable... disposables) {
        boolean wasDisposed = this.disposed;
        int i = 0;
        if (!wasDisposed) {
            synchronized (this) {
                if (!this.disposed) {
                    g_2 set = this.resources;
                    if (set == null) {
                        set = new g_2(disposables.length + 1);
                        this.resources = set;
                    }
                    int length = disposables.length;
                    for (; i < length; i++) {
                        Disposable disposable = disposables[i];
                        // A null element throws NullPointerException, and the elements before it
                        // stay stored.
                        Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
                        set.a(disposable);
                    }
                    return;
                }
            }
        }
        // i is still 0 here because the storing loop returns, so every element of the array is
        // disposed.
        int length = disposables.length;
        for (; i < length; i++) {
            disposables[i].dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
