// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a query on one background thread, queries in order. Callbacks run on that thread too: the callers
 * only resume coroutines, and waiting for the main looper could deadlock a caller that blocks it.
 */
public class AsyncQuery<T> {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow async queries");
        thread.setDaemon(true);
        return thread;
    });

    public interface QueryResultCallback<T> {
        void onQueryResult(AsyncQuery<T> query, CursorResult<T> result);
    }

    public interface QueryResultListCallback<T> {
        void onListQueryResult(AsyncQuery<T> query, List<T> result);
    }

    public interface SuccessCallback {
        void onSuccess(AsyncQuery<?> query);
    }

    public interface ErrorCallback {
        void onError(AsyncQuery<?> query, Throwable error);
    }

    /** What a query returned. */
    public static final class CursorResult<T> {
        private final List<T> rows;

        CursorResult(List<T> rows) {
            this.rows = rows;
        }

        public long getCount() {
            return rows.size();
        }

        /** The rows are read in full before the callback, so closing has nothing more to release. */
        public void close() {
        }
    }

    private final ModelQueriable<T> queriable;
    private QueryResultCallback<T> queryResultCallback;
    private QueryResultListCallback<T> queryListResultCallback;
    private SuccessCallback successCallback;
    private ErrorCallback errorCallback;
    private volatile boolean cancelled;
    private Future<?> future;

    public AsyncQuery(ModelQueriable<T> queriable) {
        this.queriable = queriable;
    }

    public AsyncQuery<T> queryResultCallback(QueryResultCallback<T> callback) {
        queryResultCallback = callback;
        return this;
    }

    public AsyncQuery<T> queryListResultCallback(QueryResultListCallback<T> callback) {
        queryListResultCallback = callback;
        return this;
    }

    public AsyncQuery<T> success(SuccessCallback callback) {
        successCallback = callback;
        return this;
    }

    public AsyncQuery<T> error(ErrorCallback callback) {
        errorCallback = callback;
        return this;
    }

    /** A delete or update runs and reports an empty result. */
    public synchronized void execute() {
        future = QUEUE.submit(this::run);
    }

    /** No callback runs after this; a query already running finishes. */
    public synchronized void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(false);
        }
    }

    private void run() {
        try {
            List<T> rows = queriable.queryList();
            if (cancelled) {
                return;
            }
            if (queryListResultCallback != null) {
                queryListResultCallback.onListQueryResult(this, rows);
            }
            if (queryResultCallback != null) {
                queryResultCallback.onQueryResult(this, new CursorResult<>(rows));
            }
            if (successCallback != null) {
                successCallback.onSuccess(this);
            }
        } catch (Exception e) {
            if (!cancelled && errorCallback != null) {
                errorCallback.onError(this, e);
            }
        }
    }
}
