/*
 * Pairs one language with the candidate's proficiency in it.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

data class LanguageDetails(
    val language: Language,
    val languagesProficiency: LanguagesProficiency
)
