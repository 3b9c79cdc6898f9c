package com.solrarel.clm.clm_android_ninja_hydra.client.util;

/** The clock the sessions and events are stamped with. */
public class TimeProvider {
    public long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
