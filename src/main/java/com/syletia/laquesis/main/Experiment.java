package com.syletia.laquesis.main;

/**
 * Old-style experiment callback for {@link Laquesis#runExperiment}: it is handed the test's
 * {@link Variation} to branch on.
 */
@Deprecated
public interface Experiment {
    void variation(Variation variation);
}
