package com.syletia.laquesis.common;

/**
 * Result of an asynchronous operation: exactly one of the two methods is called.
 *
 * @param <T> the value delivered on success
 */
public interface Callback<T> {
    void onSuccess(T value);

    void onError(Exception e);
}
