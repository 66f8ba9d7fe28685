/*
 * Stand-in for Google Play services, a service of the device that these machines do not have. Only
 * the members the app calls are here; answers come later on the main looper, as the real service
 * answers, and the location is the device's last known one from android.location.LocationManager.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The result of work that completes later on the main looper. */
public class Task<TResult> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Runs work on the main looper after the current message, never inside the caller. */
    public static <T> Task<T> later(Callable<T> work) {
        Task<T> task = new Task<>();
        MAIN.post(() -> {
            try {
                task.result = work.call();
            } catch (Exception e) {
                task.exception = e;
            }
            task.complete = true;
            for (OnCompleteListener<T> listener : task.listeners) {
                listener.onComplete(task);
            }
            task.listeners.clear();
        });
        return task;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        if (complete) {
            MAIN.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }
}
