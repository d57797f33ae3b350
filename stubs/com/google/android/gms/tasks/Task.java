// Stand-in for the Play services Task (named in README.md).
package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services Task (not served): a task that has already completed with its result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }
}
