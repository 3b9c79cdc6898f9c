/*
 * Checks two rules of CandidateProfileData: which sections sectionToShow lists, and when
 * isCvParsingEligible holds. The profile helper builds a baseline, and each case overrides one
 * argument.
 */
package com.syletia.jobs.ad.impl.applysuccesspage

import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageSection
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.DrivingLicenceDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.model.ExperienceDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which of the profile's sections the apply success page asks for, and when it offers to read the CV. */
class CandidateProfileDataTest {

    /**
     * Defaults: a place with no range, null driving licences, languages, experience and last two
     * fields, an empty skills list, and a CV named cv.pdf.
     */
    private fun profile(
        location: LocationDetails? = LocationDetails("Krakow", 8959, 0),
        details: CandidateProfileDetails = CandidateProfileDetails(null, null, emptyList(), null, null, null),
        cvName: String? = "cv.pdf",
    ) = CandidateProfileData(nameSurname = "Ann Smith", locationDetails = location, candidateProfileDetails = details, countryCode = "pl", cvName = cvName)

    @Test
    fun `an empty section is asked for, a missing location is not, in the sections' order`() {
        // With an empty location and the default details, all five sections are listed in a fixed
        // order: location, driving licence, languages, skills, experience.
        assertEquals(
            listOf(ApplySuccessPageSection.LOCATION, ApplySuccessPageSection.DRIVING_LICENCE, ApplySuccessPageSection.LANGUAGES,
                ApplySuccessPageSection.SKILLS, ApplySuccessPageSection.EXPERIENCE),
            profile(location = LocationDetails.emptyLocationDetails).sectionToShow,
        )
        // No location at all, and empty but given licences, languages and experience: only the skills are missing
        val filled = CandidateProfileDetails(emptyList(), emptyList(), emptyList(), emptyList(), null, null)
        // A null location drops LOCATION. Empty lists count as answered for licences, languages
        // and experience, but an empty skills list still counts as missing.
        assertEquals(listOf(ApplySuccessPageSection.SKILLS), profile(location = null, details = filled).sectionToShow)
    }

    @Test
    fun `the CV is offered for reading only to an empty profile, for a PDF, DOCX or ODT file`() {
        // The extension check ignores case, so "CV.PDF" passes.
        assertTrue(profile(cvName = "CV.PDF").isCvParsingEligible())
        assertTrue(profile(cvName = "cv.odt").isCvParsingEligible())
        // .doc is not one of the three accepted types.
        assertFalse(profile(cvName = "cv.doc").isCvParsingEligible())
        // With no CV name there is nothing to read.
        assertFalse(profile(cvName = null).isCvParsingEligible())
        val withLicence = CandidateProfileDetails(listOf(DrivingLicenceDetails.B), null, emptyList(), null, null, null)
        // Any filled section, here a single licence, means the profile is no longer empty.
        assertFalse(profile(details = withLicence).isCvParsingEligible())
        val withExperience = CandidateProfileDetails(null, null, emptyList(), listOf(ExperienceDetails("Courier", null, null, 2015, 3, null, null, true)), null, null)
        assertFalse(profile(details = withExperience).isCvParsingEligible())
    }
}
