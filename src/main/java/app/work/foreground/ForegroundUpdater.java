/*
 * Moves a running work item into the foreground. On a background executor it checks the item's
 * stored state, hands the foreground info to the processor, and starts a service with an intent
 * built from that info. The caller gets a future at once. Any failure, including a call made after
 * the work has finished, arrives through that future instead of being thrown.
 */
package app.work.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import concurrent.ListenableFuture;

import executor.TaskExecutor;

import foreground.ForegroundProcessor;

import work.ForegroundInfo;
import work.ForegroundSetter;
import work.Logger;
import work.WorkInfo;

import workspec.WorkSpecDao;

public class ForegroundUpdater implements ForegroundSetter {

    @SuppressWarnings("WeakerAccess")
    final WorkSpecDao workSpecDao;

    @SuppressWarnings("WeakerAccess")
    final ForegroundProcessor foregroundProcessor;

    private final TaskExecutor taskExecutor;

    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");

    public ForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull ForegroundProcessor foregroundProcessor,
            @NonNull TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.N();
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setForegroundAsync(
            @NonNull final Context context,
            @NonNull final UUID id,
            @NonNull final ForegroundInfo foregroundInfo) {
        // Returned before the task runs; callers wait on it for the outcome.
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the future is cancelled before the task starts, the state check and the
                    // service start are both skipped.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkInfo.State state = workSpecDao.getState(workSpecId);
                        // A null state means there is no stored record for the id; a finished
                        // state means the worker has already returned its result.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException(
                                    "Calls to setForegroundAsync() must complete before a "
                                            + "ListenableWorker signals completion of work by "
                                            + "returning an instance of Result.");
                        }
                        // The processor is told first, and then the service is started with the
                        // intent for the same id and info.
                        foregroundProcessor.startForeground(workSpecId, foregroundInfo);
                        Intent intent = androidx.work.impl.foreground.a_2.a(
                                context,
                                workSpecId,
                                foregroundInfo);
                        context.startService(intent);
                    }
                    future.q(null);
                } catch (Throwable throwable) {
                    future.setException(throwable);
                }
            }
        });
        return future;
    }
}
