/*
 * Runs one of several small deferred tasks, chosen by an integer code fixed at construction, so
 * that a single Runnable class can be posted to executors, handlers or views for unrelated jobs.
 * The fields b and c carry that task's two operands, and run casts them to the types its branch
 * needs. The jobs include decoding a camera frame, removing lifecycle callbacks, passing a value
 * to a callback, publishing a mapped value on change, completing a task or coroutine, starting
 * constraint tracking for a work item, running a task while recording the running thread, and
 * continuing a swipe-dismiss settle animation.
 */
package com.google.common.util.concurrent;

import state.ErrorState;

import callback.ClearedState;

import view.ViewTags;

import effects.ExistingSkuEffect;

import app.overlay.OverlayRegistry;

import runnables.SupplierTask;

import app.ui.util.CurrencyText;

import scan.ScanSession;

import scan.ScanSessionHolder;

import decode.ScanResult;

import lifecycle.LifecycleCallbacks;

import accessibility.DragHelper;

import constraints.ConstraintTracker;

import android.app.Application;
import android.view.View;

import androidx.work.impl.utils.g_2;
import androidx.work.impl.x_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.mlkit.common.MlKitException;
import com.honeywell.barcode.DecodeManager;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.coroutines.SafeContinuation;

import kotlinx.coroutines.Job;

public final class e_2
  implements Runnable
{
  /**
   * Second operand; its type depends on a_4, for example the callback in code 0 or the session
   * holder in code 2.
   */
  public final Object c;
  public final Object b;
  /**
   * Task code read by run and toString; codes 0 to 8 have their own branch and any other value,
   * such as the 9 set by the swipe constructor, takes the default branch.
   */
  public final int a_4;

  /**
   * Stores the operands in their plain order: target into b, payload into c.
   */
  public e_2(int taskType, Object target, Object payload)
  {
    this.a_4 = taskType;
    this.b = target;
    this.c = payload;
  }

  /**
   * Stores the same fields as the three-argument constructor but takes payload first; the boolean
   * is not stored.
   */
  public e_2(Object payload, int taskType, Object target, boolean flag)
  {
    this.a_4 = taskType;
    this.c = payload;
    this.b = target;
  }

  /**
   * Fixes code 9, which run handles in its default branch by continuing the behavior's settle
   * animation for the view.
   */
  public e_2(SwipeDismissBehavior behavior, View view, boolean flag)
  {
    this.a_4 = 9;
    this.c = behavior;
    this.b = view;
  }

  /**
   * Each branch casts b and c to the types its code expects, so an instance built with operands of
   * other types fails with ClassCastException when it runs.
   */
  public void run() {
    switch (this.a_4) {
      case 2: {
        ScanSessionHolder holder = (ScanSessionHolder) this.c;
        byte[] frame = (byte[]) this.b;

        DecodeManager.e(holder.session.handle);

        ScanSession session = holder.session;
        int width = session.width;
        int height = session.height;

        // Holding the session's monitor keeps decode calls that share this session from
        // overlapping.
        synchronized (session) {
          try {
            DecodeManager manager = DecodeManager.e(session.handle);
            // The width is passed both as the width and as the fourth argument.
            ScanResult[] results = manager.c(width, height, frame, width);
            // A non-empty result array is dispatched to the overlays; an empty one only refreshes
            // them.
            if (results.length > 0) {
              OverlayRegistry.dispatchResults(results);
            } else {
              OverlayRegistry.refreshAll();
            }
          } catch (Exception e2) {
            // A decode failure is handed to c_2.l and not rethrown, so the executing thread
            // carries on.
            c_2.l(e2);
          }
          return;
        }
      }
      case 1: {
        Application ctx = (Application) this.b;
        LifecycleCallbacks callbacks = (LifecycleCallbacks) this.c;
        ctx.unregisterActivityLifecycleCallbacks(callbacks);
        return;
      }
      case 3: {
        ClearedState callback = (ClearedState) this.b;
        Object result = this.c;
        callback.accept(result);
        return;
      }
      case 5: {
        g_2 container = (g_2) this.c;
        // The container's lock makes the compare-and-publish below one step against other updates
        // to container.a.
        synchronized (container.c) {
          Object input = this.b;
          Object mapped = container.d.apply_2(input);

          // Publishes only when the mapped value differs: from null to "x" it publishes, from "x"
          // to equal "x" it skips, and from "x" to null it stores and publishes null.
          if (container.a == null && mapped != null) {
            container.a = mapped;
            container.e.i(mapped);
          } else if (container.a != null && !container.a.equals(mapped)) {
            container.a = mapped;
            container.e.i(mapped);
          }
        }
        return;
      }
      case 7: {
        Callable wrapper = (Callable) this.b;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.c;

        Object result;
        try {
          // An MlKitException from the callable reaches the task unchanged; any other Exception is
          // wrapped with code 13 and this message.
          result = wrapper.call();
        } catch (MlKitException e3) {
          taskCompletionSource.setException(e3);
          return;
        } catch (Exception e4) {
          taskCompletionSource.setException(
                  new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e4)
          );
          return;
        }

        taskCompletionSource.setResult(result);
        return;
      }
      case 6: {
        SupplierTask supplierTask = (SupplierTask) this.c;
        SafeContinuation wrapper = (SafeContinuation) this.b;

        Result.Companion companion = Result.Companion;
        // If get throws, the exception leaves run and the continuation is never resumed.
        Object result = Result.constructor_impl(supplierTask.get());

        wrapper.resumeWith(result);
        return;
      }
      case 4: {
        ConstraintTracker tracker = (ConstraintTracker) this.c;
        String workSpecId = (String) this.b;

        androidx.work.impl.d_2 workRegistry = tracker.owner.workRegistry;
        Object lockObject = workRegistry.k;

        ExistingSkuEffect effect;
        // The registry lock is held only while looking up the record, not while starting tracking.
        synchronized (lockObject) {
          x_2 record = workRegistry.c(workSpecId);

          effect = (record != null) ? record.a : null;
        }

        // Work with no record or with no constraints is left untracked.
        if (effect != null && effect.hasConstraints()) {
          Object trackedLock = tracker.lock;
          synchronized (trackedLock) {
            // The effect and its job are both stored under the key from ErrorState.keyOf, inside
            // the tracker's lock so the two entries are added together.
            tracker.trackedWork.put(ErrorState.keyOf(effect), effect);

            Job job = androidx.work.impl.constraints.k_2.a(tracker.context, effect, tracker.config.executor, tracker);

            tracker.jobs.put(ErrorState.keyOf(effect), job);
          }
        }
        return;
      }
      case 8: {
        androidx.paging.x_2 fetcher = (androidx.paging.x_2) this.b;

        AtomicReference ref = (AtomicReference) fetcher.d;
        Thread currentThread = Thread.currentThread();

        // Records this thread as the runner; checkState fails if another thread is already
        // recorded, so two runs of the same fetcher cannot overlap.
        Thread previous = (Thread) ref.getAndSet(currentThread);
        Preconditions.checkState(previous == null);

        Runnable task = (Runnable) this.c;

        try {
          task.run();
        } catch (Throwable throwable) {
          // On failure the runner slot is cleared and k still runs; an error from that cleanup is
          // attached as suppressed to the original throwable, which is then rethrown.
          try {
            AtomicReference lockObject = (AtomicReference) fetcher.d;
            lockObject.set(null);

            fetcher.k();
          } catch (Throwable throwable2) {
            throwable.addSuppressed(throwable2);
          }
          throw throwable;
        }

        // On success the same cleanup runs: clear the runner slot, then call k.
        AtomicReference lockObject = (AtomicReference) fetcher.d;
        lockObject.set(null);

        fetcher.k();
        return;
      }
      default: {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.c;
        View view = (View) this.b;

        DragHelper dragHelper = behavior.a;
        // A missing drag helper counts as finished settling.
        boolean shouldContinue = (dragHelper != null) && dragHelper.continueSettling();

        if (shouldContinue) {
          WeakHashMap tags = ViewTags.tags;
          // Reposts this same instance for the next animation frame, so it repeats until
          // continueSettling returns false.
          view.postOnAnimation(this);
        }
        return;
      }
      case 0: {
        d_2 target = (d_2) this.c;
        ListenableFuture companion = (ListenableFuture) this.b;

        Object result = null;

        try {
          // The future is read with getDone; an ExecutionException passes its cause to onFailure,
          // while a RuntimeException or Error is passed as is.
          result = CurrencyText.getDone(companion);
        } catch (ExecutionException e) {
          target.onFailure(e.getCause());
          return;
        } catch (RuntimeException | Error t) {
          target.onFailure(t);
          return;
        }

        // onSuccess runs only when getDone returned without throwing.
        target.onSuccess(result);
        return;
      }
    }
  }

  public String toString()
  {
    // Only code 0 gets a custom description; every other code falls back to Object's.
    switch (this.a_4)
    {
    default:
      return super.toString();
    case 0:
    }
    // Builds a description named after this class, with a second entry holding the callback from c
    // appended to the helper's chain.
    com.google.common.base.g_2 helper = new com.google.common.base.g_2(e_2.class.getSimpleName());
    com.google.common.base.g_2 holder = new com.google.common.base.g_2();
    ((com.google.common.base.g_2) helper.d).c = holder;
    helper.d = holder;
    holder.d = (d_2) this.c;
    return helper.toString();
  }
}
