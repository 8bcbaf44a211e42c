package app.jobs;

import android.app.job.JobScheduler;
import android.content.Context;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;

/** The JobScheduler WorkManager uses (its own namespace from API 34). */
public final class JobSchedulers {
    private JobSchedulers() {}

    public static JobScheduler get(Context context) {
        return JobSchedulerExtKt.getWmJobScheduler(context);
    }
}
