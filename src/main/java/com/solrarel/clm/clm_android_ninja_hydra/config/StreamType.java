package com.solrarel.clm.clm_android_ninja_hydra.config;

/** The three streams Hydra sends to, each with its own path. */
public enum StreamType {
    EVENT,
    ERROR,
    SURVEY
}
