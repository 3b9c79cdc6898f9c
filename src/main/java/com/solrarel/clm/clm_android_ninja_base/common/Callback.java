package com.solrarel.clm.clm_android_ninja_base.common;

/** Result of an asynchronous request: exactly one of the two methods is called. */
public interface Callback<T> {
    void onSuccess(T data);

    void onError(Exception e);
}
