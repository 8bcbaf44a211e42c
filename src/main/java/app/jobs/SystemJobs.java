package app.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobService;
import java.util.ArrayList;
import java.util.List;

/** WorkManager's pending system jobs: listing them and cancelling one. */
public final class SystemJobs {
    private SystemJobs() {}

    /** The pending jobs that run this app's SystemJobService; null when the scheduler gives none. */
    public static List<JobInfo> pendingJobs(Context context, JobScheduler jobScheduler) {
        if (jobScheduler == null) return null;
        List<JobInfo> jobs = JobSchedulerExtKt.getSafePendingJobs(jobScheduler);
        if (jobs == null) return null;
        ComponentName service = new ComponentName(context, SystemJobService.class);
        List<JobInfo> ours = new ArrayList<>(jobs.size());
        for (JobInfo info : jobs) {
            if (service.equals(info.getService())) ours.add(info);
        }
        return ours;
    }

    /** Cancels the job; a scheduler that throws is logged, not rethrown. */
    public static void cancelJob(JobScheduler jobScheduler, int id) {
        try {
            if (jobScheduler != null) jobScheduler.cancel(id);
        } catch (Throwable e) {
            Log.e("SystemJobScheduler", "Exception while trying to cancel job (" + id + ")", e);
        }
    }
}
