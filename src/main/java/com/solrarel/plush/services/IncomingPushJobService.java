/*
 * Processes an incoming push as a scheduled job: onStartJob copies the job extras into PushExtras
 * and runs an IncomingPushRunnable on a new worker thread, returning true while that work is
 * pending. The worker and onStopJob both synchronize on the service and share jobRunning and
 * cancelled, so once onStopJob has set cancelled the worker no longer calls jobFinished.
 */
package com.solrarel.plush.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;

import com.solrarel.plush.model.PushExtras;

import com.solrarel.plush.log.Logger;

@TargetApi(21)
public class IncomingPushJobService extends JobService {

    /**
     * Written by the worker thread and by onStopJob on the main thread while holding the service lock.
     */
    public boolean jobRunning = false;
    /**
     * Set only by onStopJob and never cleared, so a worker that finishes afterwards returns
     * without reporting the job.
     */
    public boolean cancelled = false;

    public Thread startWorkerThread(final Runnable runnable, final JobParameters parameters) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the push work are logged and fall through to the finish step, so
                // the job is still reported finished.
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logger.INSTANCE.e(e);
                }

                synchronized (IncomingPushJobService.this) {
                    if (cancelled) {
                        return;
                    }

                    jobRunning = false;
                    // The false argument means a completed run, even one that threw, is not
                    // rescheduled.
                    jobFinished(parameters, false);
                }
            }
        });
    }

    public Runnable createPushRunnable(PushExtras pushExtras) {
        return new IncomingPushRunnable(this, pushExtras.getPushBundle());
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Bundle payload = new Bundle();
        // When the extras are empty, jobRunning stays false and onStartJob returns false, so the
        // system treats the job as already done and no thread starts.
        payload.putAll(params.getExtras());

        if (!payload.isEmpty()) {
            jobRunning = true;
            startWorkerThread(createPushRunnable(PushExtras.Companion.newInstance(payload)), params).start();
        } else {
            Logger.INSTANCE.w("PushJob", "Cannot process push, push extra is null!");
        }
        return jobRunning;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.INSTANCE.d("PushJob", "Job cancelled before being completed.");
        synchronized (this) {
            cancelled = true;
            // A reschedule is asked for only if the worker had not yet cleared jobRunning, meaning
            // the push work was still in progress when the system stopped the job.
            boolean needsReschedule = jobRunning;
            jobFinished(params, needsReschedule);
            return needsReschedule;
        }
    }
}
