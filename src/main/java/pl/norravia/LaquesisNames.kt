/*
 * Holds internal string keys that name one experiment and three feature flags, plus a copy-variant
 * constant.
 */
package pl.norravia

internal const val EXPERIMENT_PL_CANDIDATE_PROFILE_RECOMMENDATIONS = "JOBS-1576"

internal const val FEATURE_FLAG_OMNIBUS_DECISION_317 = "DECISION-317"

internal const val FEATURE_FLAG_OCCUPATIONS_AUTO_SUGGESTER = "JOBS-3828"

internal const val FEATURE_FLAG_SKILLS_AUTO_SUGGESTER = "JOBS-3908"

internal const val COPY_VARIANT_EMPTY = ""
