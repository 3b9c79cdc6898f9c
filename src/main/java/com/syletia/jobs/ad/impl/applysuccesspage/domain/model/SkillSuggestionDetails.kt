package com.syletia.jobs.ad.impl.applysuccesspage.domain.model

/**
 * A skill that the candidate picks or removes, with the skills that the profile holds now.
 */
data class SkillSuggestionDetails(
    val selectedSkill: String,
    val allCurrentSkills: List<String>,
)
