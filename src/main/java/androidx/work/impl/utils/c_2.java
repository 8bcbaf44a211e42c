package androidx.work.impl.utils;

import androidx.work.Configuration;
import androidx.work.impl.l_2;
import app.workmodel.WorkStore;

/** Shrunk EnqueueUtils: c = fail when the continuation would pass the content-URI trigger limit. */
public final class c_2 {
    private c_2() {}

    public static void c(WorkStore database, Configuration configuration, l_2 continuation) {
        EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(database.database, configuration, continuation.impl);
    }
}
