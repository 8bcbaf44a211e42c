/*
 * One class answers many callback interfaces, and the int kind given at construction picks the
 * branch each callback runs. Import effects, conversion of rows into androidx.work objects,
 * text-selection anchor updates, Firebase component factories and double-valued curves all switch
 * on kind. The methods then, c and onRequest ignore it. An instance only takes a specific branch
 * in methods whose cases include its kind; any other value falls to that method's default branch.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.compose.animation.core.t_2;
import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.a_2;
import androidx.compose.foundation.text.selection.g_2;
import androidx.compose.foundation.text.selection.h_2;
import androidx.compose.foundation.text.selection.i;
import androidx.compose.foundation.text.selection.y_2;
import androidx.work.WorkInfo$State;
import app.bridge.BridgeEntries;
import app.bridge.BridgeEntry;
import app.bridge.ObjectWrapper;
import app.helpers.WorkTiming;
import app.proto.LocationUpdateRepository;
import callbacks.Callback;
import cleanup.SurfaceCleanup;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import functions.ValueMapper;
import imports.ImportEffect;
import imports.ImportFailureEffect;
import imports.SearchState;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import locations.LocationRowComparator;
import options.Option;
import outlets.ExistingSkuEffect;
import outlets.Outlet;
import results.TaskResult;
import surfaces.SurfaceOrder;
import surfaces.SurfaceSupplier;

public final class SwitchDispatcher implements b4.d_2, SurfaceSupplier, ImportEffect, LocationRowComparator, Callback, SuccessContinuation<Object, Object>, ValueMapper, t_2, androidx.compose.foundation.text.selection.k_2, androidx.compose.ui.graphics.colorspace.j {
    /**
     * Fixed at construction and read by every switch below; for example, kind 4 runs clear() in
     * dispatchCallback and the AbtRegistrar branch in h.
     */
    public final int kind;

    public SwitchDispatcher(int input) {
        this.kind = input;
    }

    @Override
    public void dispatchCallback(ImportFailureEffect effect, SearchState state, boolean flag) {
        // Kinds 5 to 8 map to applyState, mergeState, restoreState and reset, and every other kind
        // calls clear(); the flag argument is not read.
        switch (this.kind) {
            case 5:
                effect.applyState(state);
                return;
            case 6:
                effect.mergeState(state);
                return;
            case 7:
                effect.restoreState(state);
                return;
            case 8:
                effect.reset();
                return;
            default:
                effect.clear();
                return;
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 11:
                // Kind 11 expects a LocationUpdateRepository and returns its snapshot; any other
                // input type throws ClassCastException.
                return ((LocationUpdateRepository) input).snapshot();
            default:
                // Every other kind converts a list of Outlet rows into androidx.work.D_2 values,
                // one per row in the same order; a null list yields null rather than an empty
                // list.
                List<Outlet> list = (List) input;
                if (list == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.l(list));
                for (Outlet outlet : list) {
                    ArrayList progressList = outlet.progress;
                    // Only the first progress entry is used; an empty list falls back to h_2.b.
                    androidx.work.h_2 progress = !progressList.isEmpty() ? (androidx.work.h_2) progressList.get(0) : androidx.work.h_2.b;
                    // UUID.fromString throws IllegalArgumentException when outlet.id is not in
                    // UUID form, which aborts the whole conversion.
                    UUID uuid = UUID.fromString(outlet.id);
                    Set tags = new HashSet(outlet.tags);
                    long interval = outlet.intervalDuration;
                    // A zero interval gives null here; any other interval is paired with
                    // flexDuration.
                    androidx.work.C_2 periodicity = interval != 0 ? new androidx.work.C_2(interval, outlet.flexDuration) : null;
                    WorkInfo$State state = WorkInfo$State.ENQUEUED;
                    int runAttemptCount = outlet.runAttemptCount;
                    long initialDelay = outlet.initialDelay;
                    long nextRunTime;
                    // Only ENQUEUED rows get a computed next run time; rows in any other state
                    // report Long.MAX_VALUE.
                    if (outlet.state == state) {
                        String label = ExistingSkuEffect.label;
                        // Inside this branch backedOff reduces to runAttemptCount > 0; for
                        // example, an enqueued row with 0 attempts and interval 0 passes backedOff
                        // false and periodic false.
                        boolean backedOff = outlet.state == state && runAttemptCount > 0;
                        boolean periodic = interval != 0;
                        nextRunTime = WorkTiming.calculateBackoffDelay(backedOff, runAttemptCount, outlet.backoffPolicy, outlet.backoffDelayDuration, outlet.lastEnqueueTime, outlet.periodCount, periodic, initialDelay, outlet.flexDuration, interval, outlet.nextScheduleTimeOverride);
                    } else {
                        nextRunTime = Long.MAX_VALUE;
                    }
                    arrayList.add(new androidx.work.D_2(uuid, outlet.state, tags, outlet.outputData, progress, runAttemptCount, outlet.generation, outlet.constraints, initialDelay, periodicity, nextRunTime, outlet.stopReason));
                }
                return arrayList;
        }
    }

    @Override
    public i b(final y_2 anchorInfo) {
        switch (this.kind) {
            case 23:
                g_2 layout = (g_2) anchorInfo.d;
                // Kind 23 reads both values through layout.a and marks the result crossed only
                // when m() reports CROSSED.
                return new i(layout.a(layout.a), layout.a(layout.b), anchorInfo.m() == CrossStatus.CROSSED);
            case 24:
                return a_2.f(anchorInfo, androidx.compose.foundation.text.selection.j.c);
            case 25:
                return a_2.f(anchorInfo, androidx.compose.foundation.text.selection.j.b);
            default:
                i previous = (i) anchorInfo.c;
                // With nothing stored in anchorInfo.c, the default kind falls back to the same
                // call that kind 24 makes.
                if (previous == null) {
                    return a_2.f(anchorInfo, androidx.compose.foundation.text.selection.j.c);
                }
                g_2 currentLayout = (g_2) anchorInfo.d;
                boolean movingStart = anchorInfo.b;
                h_2 start = previous.a;
                h_2 end = previous.b;
                h_2 updated;
                h_2 oldAnchor;
                h_2 newStart;
                h_2 newEnd;
                // anchorInfo.b chooses which end is recomputed through a_2.g; the other end is
                // carried over unchanged.
                if (movingStart) {
                    updated = a_2.g(anchorInfo, currentLayout, start);
                    oldAnchor = start;
                    newStart = updated;
                    newEnd = end;
                } else {
                    updated = a_2.g(anchorInfo, currentLayout, end);
                    oldAnchor = end;
                    newStart = start;
                    newEnd = updated;
                }
                // If the recomputed end equals the old one, the previous object itself is
                // returned, so no new instance is built.
                if (Intrinsics.areEqual(updated, oldAnchor)) {
                    return previous;
                }
                // CROSSED always counts as crossed; COLLAPSED counts only when the start's b
                // exceeds the end's, so start 7 and end 3 give true, and 3 and 7 give false.
                boolean crossed = anchorInfo.m() == CrossStatus.CROSSED || (anchorInfo.m() == CrossStatus.COLLAPSED && newStart.b > newEnd.b);
                return a_2.l(new i(newStart, newEnd, crossed), anchorInfo);
        }
    }

    public SwitchDispatcher(Option option) {
        // The Option argument is ignored, and the instance always gets kind 4.
        this(4);
    }

    @Override
    public Task then(final Object obj) {
        // Casts the input to TaskResult and then resolves to an already completed task with a null
        // result, whatever the input held.
        TaskResult result = (TaskResult) obj;
        return Tasks.forResult(null);
    }

    @Override
    public Object h(final b4.q_2 container) {
        switch (this.kind) {
            // Kinds 0 and 2 and the default branch hand the container to the matching Firebase
            // registrar factory.
            case 0:
                return FirebaseInstallationsRegistrar.a(container);
            case 2:
                return FirebasePerfRegistrar.a(container);
            case 12:
                // Kind 12 collects every BridgeEntry from the container and pairs that set with
                // one shared ObjectWrapper.
                Set entries = container.e(b4.o_2.a(BridgeEntry.class));
                ObjectWrapper wrapper = ObjectWrapper.sharedInstance;
                if (wrapper == null) {
                    // The repeated null check inside the class lock stops a thread that waited on
                    // the lock from replacing an instance another thread has just stored.
                    synchronized (ObjectWrapper.class) {
                        wrapper = ObjectWrapper.sharedInstance;
                        if (wrapper == null) {
                            wrapper = new ObjectWrapper(0);
                            ObjectWrapper.sharedInstance = wrapper;
                        }
                    }
                }
                return new BridgeEntries(entries, wrapper);
            default:
                return AbtRegistrar.a(container);
        }
    }

    @Override
    public double d(final double value) {
        switch (this.kind) {
            case 27:
                // Kinds 27 and 28 apply piecewise curves to the magnitude, and copySign restores
                // the input's sign, so negative inputs mirror positive ones.
                double linear = value < 0.0d ? -value : value;
                // Magnitudes at or above the threshold take the root branch, and smaller ones take
                // the linear branch; for example, 0.001 gives 0.001 / 0.0774, about 0.0129.
                return Math.copySign(linear >= 0.0031308049535603718d ? (Math.pow(linear, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : linear / 0.07739938080495357d, value);
            case 28:
                double encoded = value < 0.0d ? -value : value;
                // Reverses case 27: raising a·x + b to 2.4 undoes the 1/2.4 root, and multiplying
                // by the slope undoes the division; for example, -0.5 maps to about -0.214.
                return Math.copySign(encoded >= 0.04045d ? Math.pow((0.9478672985781991d * encoded) + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * encoded, value);
            default:
                return androidx.compose.ui.graphics.colorspace.e_2.b(androidx.compose.ui.graphics.colorspace.e_2.c, value);
        }
    }

    @Override
    public float c(final float value) {
        // Returns its argument unchanged for every kind.
        return value;
    }

    @Override
    public void onRequest(final SurfaceOrder order) {
        // Ignores kind and builds a new SurfaceTexture for each request.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(order.size.getWidth(), order.size.getHeight());
        // Detached straight after creation, so the texture is not left attached to a GL context;
        // attachToGLContext can attach it later.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The buffer size is set before the Surface is created, so the Surface uses the requested
        // dimensions; SurfaceCleanup receives both objects created here.
        order.provideSurface(surface, androidx.datastore.preferences.a_2.q(), new SurfaceCleanup(0, surface, surfaceTexture));
    }
}
