/*
 * Runs one request's work once on a shared thread pool and stores its single outcome. The outcome
 * is then posted to the main thread for every callback registered so far. Callbacks added later
 * are served when they are added. Each callback list is emptied after delivery, so no callback
 * runs twice. dispose() stops all further delivery.
 */
package com.solmeno.id3.sdk.service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One SDK request: subscribe() runs its work off the main thread, and its one outcome goes to the
 * success or error callbacks on the main thread, also to those added after it arrived; dispose()
 * stops delivery.
 */
public class ApiObservable<T> {

    public interface OnSuccess<T> {
        void onSuccess(T t);
    }

    public interface OnError {
        void onError(ApiException e);
    }

    /**
     * One cached pool is shared by all instances. Idle threads are reused, and new ones are
     * started as needed.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    /**
     * Created on first use and guarded by the class lock in runOnMain.
     */
    private static Handler main;

    private final Callable<T> work;
    private final List<OnSuccess<T>> successes = new ArrayList<>();
    private final List<OnError> errors = new ArrayList<>();
    /**
     * Makes a second subscribe() a no-op, so the work never runs twice.
     */
    private boolean subscribed;
    private boolean done;
    private boolean disposed;
    private T result;
    private ApiException failure;

    public ApiObservable(Callable<T> work) {
        this.work = work;
    }

    /**
     * If the outcome is already there, this posts it at once.
     */
    public ApiObservable<T> success(OnSuccess<T> callback) {
        synchronized (this) {
            successes.add(callback);
        }
        deliver();
        return this;
    }

    public ApiObservable<T> error(OnError callback) {
        synchronized (this) {
            errors.add(callback);
        }
        deliver();
        return this;
    }

    public ApiObservable<T> subscribe() {
        synchronized (this) {
            if (subscribed) {
                return this;
            }
            subscribed = true;
        }
        // The work runs outside the lock, so adding callbacks never waits on it.
        WORKERS.execute(() -> {
            T r = null;
            ApiException e = null;
            try {
                r = work.call();
            } catch (ApiException x) {
                e = x;
            } catch (Exception x) {
                e = new ApiException(x.getMessage(), null);
            }
            synchronized (this) {
                result = r;
                // done is set in the same lock as the outcome, so deliver never sees done without
                // result and failure.
                failure = e;
                done = true;
            }
            deliver();
        });
        return this;
    }

    /**
     * Clears the lists so the callbacks can be collected. Runnables already posted see disposed
     * and return.
     */
    public synchronized void dispose() {
        disposed = true;
        successes.clear();
        errors.clear();
    }

    /** Posts the outcome, once it is there, to the callbacks that have not had it yet. */
    private void deliver() {
        synchronized (this) {
            // Nothing is posted before the outcome, after dispose, or when no callback is waiting.
            // Otherwise nothing happens here until a callback is added.
            if (!done || disposed || (successes.isEmpty() && errors.isEmpty())) {
                return;
            }
        }
        runOnMain(() -> {
            List<OnSuccess<T>> s;
            List<OnError> f;
            synchronized (this) {
                // Checked again on the main thread, since dispose may have run between posting and
                // running.
                if (disposed) {
                    return;
                }
                s = new ArrayList<>(successes);
                f = new ArrayList<>(errors);
                // Both lists are cleared whatever the outcome. After a success, the waiting error
                // callbacks are dropped without running, and the other way round.
                successes.clear();
                errors.clear();
            }
            // A null failure means success, even when the result itself is null.
            if (failure == null) {
                for (OnSuccess<T> c : s) {
                    c.onSuccess(result);
                }
            } else {
                for (OnError c : f) {
                    c.onError(failure);
                }
            }
        });
    }

    /**
     * Always posts, even when called on the main thread, so the runnable runs later and never
     * inside the caller.
     */
    public static synchronized void runOnMain(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }
}
