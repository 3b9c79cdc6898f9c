package com.syletia.laquesis.common;

/**
 * Used to return parameters on AsyncTask completion.
 *
 * @param <T> Object to return
 */
public class AsyncTaskResult<T> {
    /**
     * Each constructor sets one field and leaves the other null.
     */
    private T result;
    private Exception error;

    public AsyncTaskResult(T result) {
        this.result = result;
    }

    public AsyncTaskResult(Exception error) {
        this.error = error;
    }

    /**
     * Null when built with a result.
     */
    public Exception getError() {
        return error;
    }

    public T getResult() {
        return result;
    }
}
