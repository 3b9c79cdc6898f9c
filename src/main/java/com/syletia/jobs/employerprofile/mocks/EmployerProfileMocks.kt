/*
 * Fixed test fixtures for the employer profile feature. The same employer is built at several
 * layers: the network details with BenefitType and Industry values, the domain EmployerProfile,
 * the presentation model and the Success screen state. A test can feed one layer in and compare
 * the result with another. Shared constants such as the social URLs, phone, email and ids are
 * reused in every layer, so equality checks line up. A second group covers observing an employer:
 * the observed and not-observed states, the request details, and a response whose single search
 * parameter carries user_id equal to employerId.
 */
package com.syletia.jobs.employerprofile.mocks

import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.domain.models.RecruitmentStep
import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery
import com.syletia.jobs.employerprofile.impl.type.BenefitType
import com.syletia.jobs.employerprofile.impl.type.Industry
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerProfileDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerResponse
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerResponseDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployerDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployersResponse
import com.syletia.jobs.employerprofile.publicprofile.data.model.SocialsUrls
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyContactInfo
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyHeadquarters
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyLocation
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerProfile
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite
import com.syletia.jobs.employerprofile.publicprofile.domain.model.ObservedEmployer
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileJobOffersUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfilePresentationModel
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Property initializers run top to bottom on first access to the object. Later fixtures such as
 * employerProfileDetails read earlier ones, so moving a fixture above something it reads changes
 * what it sees.
 */
object EmployerProfileMocks {
    const val employerUuid = "employerUuid"
    /**
     * These two constants stay private and are used in two ways. headquarters joins them with one
     * space into addressLine, giving "Street Name 0". employerProfileDetails passes them as
     * separate addressLine and streetNumber fields.
     */
    private const val streetName = "Street Name"
    private const val streetNumber = "0"
    /**
     * The social URLs are plain tokens. The same five values fill both the domain socialNets list
     * and the response-side SocialsUrls, so the two fixtures agree site by site.
     */
    const val facebookUrl = "facebook"
    const val linkedinUrl = "linkedin"
    const val twitterUrl = "twitter"
    const val youtubeUrl = "youtube"
    const val instagramUrl = "instagram"
    const val phone = "+48 900 000 000"
    const val email = "email@company.example"
    const val userId = "userId"
    /**
     * These are named offer counts for the empty and non-empty cases.
     */
    const val noOffersCount = 0
    const val manyOffersCount = 99
    /**
     * searchId identifies a saved observation. employerId is the value stored under the user_id
     * key.
     */
    const val searchId = "searchId"
    const val notObservedId = "notObservedId"
    const val employerId = "employerId"
    /**
     * This holds the same text as the literal registrationDate in employerResponse. A test
     * comparing the two needs both to stay equal.
     */
    const val registrationDate = "2023-09-26T05:06:00Z"

    /**
     * This is the first of two processes, each with two ordered steps. Both the domain and
     * presentation fixtures list process 1 before process 2.
     */
    val employerEmployerRecruitmentProcess1 = EmployerRecruitmentProcess(
        id = "1",
        title = "Process 1",
        recruitmentSteps = listOf(
            RecruitmentStep(
                "title 1",
                "description1"
            ),
            RecruitmentStep(
                "title 2",
                "description2"
            )
        )
    )

    val employerEmployerRecruitmentProcess2 =  EmployerRecruitmentProcess(
        id = "2",
        title = "Process 2",
        recruitmentSteps = listOf(
            RecruitmentStep(
                "title 3",
                "description3"
            ),
            RecruitmentStep(
                "title 4",
                "description4"
            )
        )
    )

    /**
     * Nine domain benefits, in the same order as responseBenefits. Comparing a mapped
     * responseBenefits with this list therefore checks both the enum pairing and the order.
     */
    val jobBenefits = listOf(
        JobBenefit.ADDITIONAL_SOCIAL_BENEFITS,
        JobBenefit.COMPANY_CAR,
        JobBenefit.CHILDCARE_SUPPORT,
        JobBenefit.EMPLOYEE_REFERRAL_PROGRAM,
        JobBenefit.DENTAL_CARE,
        JobBenefit.DRINKS_AT_THE_OFFICE,
        JobBenefit.FRUITS_AT_THE_OFFICE,
        JobBenefit.EMPLOYEE_DISCOUNTS,
        JobBenefit.EDUCATION_BUDGET,
    )

    /**
     * These are response-side enum values that mirror jobBenefits entry by entry. Only
     * employerProfileDetails uses them.
     */
    val responseBenefits= listOf(
        BenefitType.ADDITIONAL_SOCIAL_BENEFITS,
        BenefitType.COMPANY_CAR,
        BenefitType.CHILDCARE_SUPPORT,
        BenefitType.EMPLOYEE_REFERRAL_PROGRAM,
        BenefitType.DENTAL_CARE,
        BenefitType.DRINKS_AT_THE_OFFICE,
        BenefitType.FRUITS_AT_THE_OFFICE,
        BenefitType.EMPLOYEE_DISCOUNTS,
        BenefitType.EDUCATION_BUDGET,
    )

    /**
     * This map has the same key and value as the single search parameter in
     * mockedObservedEmployersResponse. A test can match request parameters against that response.
     */
    val observedEmployerParamsMap: Map<String, String>
            = mapOf("user_id" to employerId)


    /**
     * The arguments are positional, latitude then longitude, as employerProfileDetails reads them
     * back through lat and lng.
     */
    private val companyLocation = CompanyLocation(52.399067, 16.931260)
    val headquarters = CompanyHeadquarters(
        zipCode = "00-000",
        city = "city",
        region = "Region",
        addressLine = "$streetName $streetNumber",
        companyLocation = companyLocation
    )

    /**
     * The arguments are positional, phone first, then email.
     */
    val companyContactInfo = CompanyContactInfo(phone, email)

    /**
     * This is the domain model of the employer. logoUrl is null and selectedJobOffers is empty.
     * The trailing positional argument is null.
     */
    val employerProfile = EmployerProfile(
        id = "1",
        companyName = "Beep Taxi Corp S/A",
        tagline = "Where now meets next ",
        description = "Beep Taxi provides not only postal services, but also banking, insurance and logistics services. There are over 7.5 thousand outlets, agencies and branches all over the country, which are attended by both individual and business clients.\n" +
                "\n" +
                "In 2021, Beep Taxi won the TOP Marka competition for the fourth time in a row, taking first place in the category of courier companies. In 2020, Beep Taxi won the title of \"Trustworthy Employer\" in the Disabled-Friendly Company category.\n" +
                "\n" +
                "The strength and competitive advantage of Beep Taxi are its employees. We employ almost 70,000 people. people with various qualifications and competences, including many people from the local labor market. We give our employees the opportunity to develop through participation in training, internal recruitment and numerous competitions and project teams. Candidates can find many job offers for various positions and join our employees in the following departments: IT, marketing, HR, administration, strategy or finance and accounting.",
        logoUrl = null,
        activityDate = "At Marketplace since April 2023",
        companySize = "751-1000",
        industry = "Industry example",
        companyWebsiteUrl = "https://www.company.example",
        socialNets = listOf(
            EmployerSocialSite.FacebookSite(facebookUrl),
            EmployerSocialSite.LinkedInSite(linkedinUrl),
            EmployerSocialSite.TwitterSite(twitterUrl),
            EmployerSocialSite.YoutubeSite(youtubeUrl),
            EmployerSocialSite.InstagramSite(instagramUrl)
        ),
        benefits = jobBenefits,
        selectedJobOffers = EmployerJobOfferList(
            content = emptyList()
        ),
        recruitmentProcesses = listOf(
            employerEmployerRecruitmentProcess1,
            employerEmployerRecruitmentProcess2
        ),
        headquarters = headquarters,
        contactInfo = companyContactInfo,
        null
    )

    /**
     * This mirrors employerProfile argument by argument in the same order. Where the domain model
     * has an empty EmployerJobOfferList, this one has an empty list and 0. Any change to
     * employerProfile's text or lists has to be repeated here, or tests comparing the two layers
     * will diverge.
     */
    val employerProfilePresentation = EmployerProfilePresentationModel(
        "1",
        "Beep Taxi Corp S/A",
        "Where now meets next ",
        "Beep Taxi provides not only postal services, but also banking, insurance and logistics services. There are over 7.5 thousand outlets, agencies and branches all over the country, which are attended by both individual and business clients.\n" +
                "\n" +
                "In 2021, Beep Taxi won the TOP Marka competition for the fourth time in a row, taking first place in the category of courier companies. In 2020, Beep Taxi won the title of \"Trustworthy Employer\" in the Disabled-Friendly Company category.\n" +
                "\n" +
                "The strength and competitive advantage of Beep Taxi are its employees. We employ almost 70,000 people. people with various qualifications and competences, including many people from the local labor market. We give our employees the opportunity to develop through participation in training, internal recruitment and numerous competitions and project teams. Candidates can find many job offers for various positions and join our employees in the following departments: IT, marketing, HR, administration, strategy or finance and accounting.",
        null,
        "At Marketplace since April 2023",
        "751-1000",
        "Industry example",
        "https://www.company.example",
        listOf(
            EmployerSocialSite.FacebookSite(facebookUrl),
            EmployerSocialSite.LinkedInSite(linkedinUrl),
            EmployerSocialSite.TwitterSite(twitterUrl),
            EmployerSocialSite.YoutubeSite(youtubeUrl),
            EmployerSocialSite.InstagramSite(instagramUrl)
        ),
        jobBenefits,
        emptyList(),
        0,
        listOf(
            employerEmployerRecruitmentProcess1,
            employerEmployerRecruitmentProcess2
        ),
        headquarters,
        companyContactInfo,
        null
    )
    /**
     * This is the expected screen state: the presentation model above, with the job offers section
     * in its Content state.
     */
    val employerProfileSuccessUiState =  EmployerProfileScreenUiState.Success(
        employerProfilePresentation,
        EmployerProfileJobOffersUiState.Content
    )

    /**
     * Most fields are copied from employerProfile, but this fixture is not an exact image of it.
     * The industry is a fixed enum value rather than the domain text, and recruitmentProcesses is
     * empty while the domain model has two. The ?: "" fallbacks only matter if headquarters were
     * null, and here it is set.
     */
    val employerProfileDetails = EmployerProfileDetails(
        id = employerProfile.id,
        companyName = employerProfile.companyName,
        tagline = employerProfile.tagline,
        description = employerProfile.description,
        logoUrl = employerProfile.logoUrl,
        companySize = employerProfile.companySize,
        industry = Industry.AGRICULTURE_FORESTRY_AND_FISHING,
        companyWebsiteUrl = employerProfile.companyWebsiteUrl,
        socialNetsUrls = SocialsUrls(
            facebookUrl = facebookUrl,
            instagramUrl = instagramUrl,
            twitterUrl = twitterUrl,
            linkedInUrl = linkedinUrl,
            youtubeUrl = youtubeUrl
        ),
        benefits = responseBenefits,
        recruitmentProcesses = emptyList(),
        headquarters = GetEmployerProfileQuery.Headquarters(
            city = employerProfile.headquarters?.city ?: "",
            zipCode = employerProfile.headquarters?.zipCode ?: "",
            region = employerProfile.headquarters?.region ?: "",
            addressLine = streetName,
            streetNumber = streetNumber,
            companyLocation.lat,
            companyLocation.lng
        ),
        companyPhone = phone,
        companyEmail = email,
        companyPhoto = null
    )

    /**
     * The profile response is marked unavailable, with no id, industry or logo, and an active job
     * count of 7.
     */
    val employerResponse = EmployerResponse(
        data = EmployerResponseDetails(
            available = false,
            id = null,
            industry = null,
            registrationDate = "2023-09-26T05:06:00Z",
            activeJobsCount = 7,
            companyLogoUrl = null
        )
    )

    /**
     * The observed state carries the saved search id. The not-observed state below has a null id
     * and isObserved false.
     */
    val observedEmployer = ObservedEmployer(
        id = searchId,
        isObserved = true
    )

    val notObservedEmployer = ObservedEmployer(
        id = null,
        isObserved = false
    )

    /**
     * This pairs the saved search id with employerId as the user, the same pair that
     * mockedObservedEmployersResponse contains.
     */
    val observedEmployerDetails = ObservedEmployerDetails(
        searchId = searchId,
        userId = EmployerProfileMocks.employerId
    )

    /**
     * The response holds one saved search whose id literal equals searchId. Its only search
     * parameter wraps user_id set to employerId in a JsonObject. The metadata version is 1, and
     * every link and the trailing positional argument are null.
     */
    val mockedObservedEmployersResponse = ObservedEmployersResponse(
        data = listOf(
            ObservedEmployersResponse.Data(
                id = "searchId",
                isExpiredAdsNotification = false,
                isSavedSearch = false,
                registrationDate = 10,
                lastEntityPricingValuesSent = 5,
                entityCurrentPrices = 1,
                searchParams = listOf(
                    ObservedEmployersResponse.SearchParam(
                        name = null,
                        type = "user_id",
                        value = JsonObject(mapOf("user_id" to JsonPrimitive(employerId))),
                        label = null
                    )
                ),
                searchLabels = ObservedEmployersResponse.SearchLabels(null)
            )
        ),
        metadata = ObservedEmployersResponse.Metadata(
            version = 1
        ),
        links = ObservedEmployersResponse.Links(null, null, null, null),
        null
    )
}
