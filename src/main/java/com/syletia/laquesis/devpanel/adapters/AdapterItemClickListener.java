package com.syletia.laquesis.devpanel.adapters;

/** Told which row of a dev-panel list was tapped. */
public interface AdapterItemClickListener<T> {
    void onAdapterItemClick(T item);
}
