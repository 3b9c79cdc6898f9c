package com.solrarel.clm.clm_android_ninja_hydra.client;

/** Told when the tracking session expires and a new one starts. */
public interface SessionRefreshedListener {
    void ninjaSessionRefreshed();
}
