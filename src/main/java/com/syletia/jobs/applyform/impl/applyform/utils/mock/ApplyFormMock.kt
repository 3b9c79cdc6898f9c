/*
 * Fixed sample data for apply-form tests: generated GraphQL query and mutation results, domain
 * models, network inputs and tracking maps, all describing one candidate and one job ad. The same
 * values repeat across layers, so a mapping from one layer to the next can be checked against the
 * matching mock. For example, the ad id "767031730" runs from mockAd to jobAd and then into
 * applicationInputMock.listingId, and CV id "123" links the query CV, the domain attachment and
 * the upload and copy results. Values are built once, when the singleton is first touched, and
 * every test then shares them.
 */
package com.syletia.jobs.applyform.impl.applyform.utils.mock

import com.apollographql.apollo3.api.Optional
import com.norravia.common.data.account.SocialAccountType
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdContact
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.IdNamePair
import com.norravia.common.data.openapi.MapLocation
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.data.openapi.User
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.parameters.enums.ScopeType
import com.syletia.jobs.applyform.impl.AttachmentsUploadTokenQuery
import com.syletia.jobs.applyform.impl.CandidateProfileApplyFormQuery
import com.syletia.jobs.applyform.impl.CopyCvMutation
import com.syletia.jobs.applyform.impl.DeleteCvMutation
import com.syletia.jobs.applyform.impl.NewApplyMutation
import com.syletia.jobs.applyform.impl.SaveBasicInfoMutation
import com.syletia.jobs.applyform.impl.UpdateVisibilitySettingsMutation
import com.syletia.jobs.applyform.impl.UploadCvMutation
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormJobAd
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormJobAdFormattedDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormTrackingParams
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.ApolloJobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfo
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.applyform.domain.model.cv.CpCvInfo
import com.syletia.jobs.applyform.impl.applyform.domain.model.cv.CpCvResponse
import com.syletia.jobs.applyform.impl.network.filetoken.ApolloJobsToken
import com.syletia.jobs.applyform.impl.type.ApplicationInput
import com.syletia.jobs.applyform.impl.type.AttachmentInput
import com.syletia.jobs.applyform.impl.type.CandidateProfileBasicInfoInput
import com.syletia.jobs.applyform.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.applyform.impl.type.CandidateProfileLanguage
import com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility
import java.time.OffsetDateTime
import java.util.Date

/**
 * Kotlin builds the object's properties in declaration order on first access. Many values reuse
 * ones declared above them (params, location, mockAd, cpCvMock, cpBasicInfoInputMock), so a moved
 * declaration must stay below everything it references.
 */
object ApplyFormMock {

    //CandidateProfileApplyFormQuery mocks

    val candidateProfileApplyFormQueryBasicInfoMock = CandidateProfileApplyFormQuery.BasicInfo(
        name = "Jan",
        surname = "Kowalski",
        mobilePhone = "500100200",
        email = "jan.kowalski@mail.example"
    )

    /**
     * Two entries: candidateProfileDetailsMock.educationsCount of 2 agrees with this list.
     */
    val candidateProfileApplyFormQueryEducationsListMock = listOf(
        CandidateProfileApplyFormQuery.Education(
            text = "name"
        ),
        CandidateProfileApplyFormQuery.Education(
            text = "name1"
        )
    )

    /**
     * A single experience entry with the same text as the first education.
     */
    val candidateProfileApplyFormQueryExperiencesListMock = listOf(
        CandidateProfileApplyFormQuery.Experience(
            text = "name"
        )
    )

    /**
     * One language, which agrees with languagesCount = 1 in candidateProfileDetailsMock.
     */
    val candidateProfileApplyFormQueryLanguagesListMock = listOf(
        CandidateProfileApplyFormQuery.Language(
            language = CandidateProfileLanguage.PL
        )
    )

    /**
     * Two categories, A and B, both passed to the profile's drivingLicenseCategories.
     */
    val candidateProfileApplyFormQueryDriverLicencesListMock = listOf(
        CandidateProfileDrivingLicenseCategory.A,
        CandidateProfileDrivingLicenseCategory.B
    )

    /**
     * Four skills and one hobby string, which agree with skillsCount = 4 and hobbiesCount = 1 in
     * the domain details mocks.
     */
    val candidateProfileApplyFormQuerySkillsListMock = listOf("skill", "skill2", "skill3", "skill4")
    const val candidateProfileApplyFormQueryHobbyMock = "hobby"

    /**
     * cpCompleteness of 75 here equals candidateProfileDetailsMock.cpCompleteness. The tracking
     * params use that value too.
     */
    val candidateProfileApplyFormQueryProfileMock = CandidateProfileApplyFormQuery.Profile(
        cpCompleteness = 75,
        basicInfo = candidateProfileApplyFormQueryBasicInfoMock,
        educations = candidateProfileApplyFormQueryEducationsListMock,
        experiences = candidateProfileApplyFormQueryExperiencesListMock,
        drivingLicenseCategories = candidateProfileApplyFormQueryDriverLicencesListMock,
        languages = candidateProfileApplyFormQueryLanguagesListMock,
        skills = candidateProfileApplyFormQuerySkillsListMock,
        hobby = candidateProfileApplyFormQueryHobbyMock
    )

    /**
     * The network-side visibility value. On the domain side, cpVisibilitySettingMock is
     * FOR_EMPLOYERS_TO_WHOM_APPLIED.
     */
    val candidateProfileApplyFormQueryProfileSettingsMock = CandidateProfileApplyFormQuery.Settings(
        visibility = CandidateProfileVisibility.forEmployersToWhomApplied
    )

    /**
     * Id, file name, custom URL and token equal those of cpCvMock. uploadDate is an empty string
     * here, while the domain attachments carry a formatted text.
     */
    val candidateProfileApplyFormQueryProfileCVMock = CandidateProfileApplyFormQuery.Cv(
        id = "123",
        fileName = "attachment.pdf",
        path = "www.site.example/attachment.pdf",
        customUrl = "www.site.example/download/attachment.pdf",
        token = "token",
        uploadDate = ""
    )

    /**
     * The full query result that bundles the profile, settings and CV mocks above.
     */
    val candidateProfileApplyFormQueryMock = CandidateProfileApplyFormQuery.CandidateProfile(
        profile = candidateProfileApplyFormQueryProfileMock,
        settings = candidateProfileApplyFormQueryProfileSettingsMock,
        cv = candidateProfileApplyFormQueryProfileCVMock
    )

    /**
     * arrayListOf makes a mutable list, and both mockAd and jobAd hold this same instance. The
     * object lives for the whole process, so anything a test adds to or removes from it is seen by
     * every later reader.
     */
    val params = arrayListOf(
        AdParam(
            key = "type",
            name = "Wymiar pracy",
            type = "select",
            value = HashMap<String?, Any?>().apply {
                // A select param stores its machine key and its display label. The labels of
                // "type" and "contract" are the texts that applyFormJobAdFormattedDetails shows
                // for work type and contract type.
                put("key", "fulltime")
                put("label", "Pełny etat")
            }
        ), AdParam(
            key = "contract",
            name = "Typ umowy",
            type = "select",
            value = HashMap<String?, Any?>().apply {
                put("key", "part")
                put("label", "Umowa o pracę")
            }
        ), AdParam(
            key = "salary",
            name = "Wynagrodzenie brutto",
            type = "salary",
            value = HashMap<String?, Any?>().apply {
                // The salary param keeps numeric bounds as Doubles, with from 4000.0 below to
                // 5000.0, plus flags and a period type. The converted_* entries are stored as
                // explicit nulls.
                put("arranged", false)
                put("converted_from", null)
                put("gross", true)
                put("converted_currency", null)
                put("from", 4000.0)
                put("currency", "PLN")
                put("to", 5000.0)
                put("converted_to", null)
                put("type", "monthly")
            }
        ), AdParam(
            key = "experience",
            name = "Wymagane doświadczenie",
            type = "select",
            value = HashMap<String?, Any?>().apply {
                put("key", "exp_no")
                put("label", "Nie")
            }
        ), AdParam(
            key = "shift_work",
            name = "Praca zmianowa",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                // Every checkbox param uses key "0" with the label put as null. HashMap keeps the
                // entry, so containsKey("label") is true while get("label") returns null.
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "weekends_work",
            name = "Praca w weekendy",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "flexible_work",
            name = "Elastyczny czas pracy",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "manager",
            name = "Kadra kierownicza",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "remote_recruitment",
            name = "Rekrutacja online",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "remote_work_possibility",
            name = "Możliwość pracy zdalnej",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "ua_people",
            name = "\uD83C\uDDFA\uD83C\uDDE6 Запрошуємо людей з України (Zapraszamy pracowników z Ukrainy)",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                // Same checkbox shape as the params above: key "0", explicit null label.
                put("key", "0")
                put("label", null)
            }
        ), AdParam(
            key = "without_polish",
            name = "\uD83C\uDDFA\uD83C\uDDE6 Польська мова не обов'язкова (Jęz. polski niewymagany)",
            type = "checkbox",
            value = HashMap<String?, Any?>().apply {
                put("key", "0")
                put("label", null)
            }
        )
    )

    /**
     * The ad owner. Most optional fields are null, and the id is a string.
     */
    val user = User(
        id = "558362341",
        isOnline = true,
        businessHandle = "Example Employer Sp.z .o.o.",
        badges = null,
        created = null,
        accountImportApiCode = SocialAccountType.FACEBOOK,
        accountImportApiId = null,
        photo = "https://img.example/photo_1.jpg",
        ratingReviewsList = null,
        ratingReviewsPositiveLabel = null,
        ratingReviewsScore = false,
        renewed = null,
        reviewsCount = null,
        types = null
    )

    /**
     * IdNamePair ids are Ints here. adLocationTrackingParams holds the same ids as Strings: city
     * 6179 becomes "6179", region 1 becomes "1", district 2 becomes "2".
     */
    val location = AdLocation(
        city = IdNamePair(
            id = 6179,
            name = "Gniezno"
        ),
        district = IdNamePair(
            id = 2,
            name = "Centrum"
        ),
        regions = IdNamePair(
            id = 1,
            name = "Wielkopolskie"
        )
    )

    /**
     * The raw ad. Its id, title, status, scope type, params and location are the same values or
     * instances that jobAd uses. The timestamps are ordered so that createdAt (1657097052) <
     * activatedAt = lastRefreshTime (1674567152) < validToTime (1676636961). Category id "1481"
     * reappears in adCategoryTrackingParams.
     */
    val mockAd = Ad(
        id = "767031730",
        url = "https://www.site.example/oferta/praca/mlodsza-ksiegowa-mlodszy-ksiegowy-CID4-IDAUnZv.html",
        title = "Młodsza Księgowa/ Młodszy Księgowy",
        activatedAt = Date(1674567152),
        createdAt = Date(1657097052),
        lastRefreshTime = Date(1674567152),
        validToTime = Date(1676636961),
        description = "Poszukujemy do pracy w biurze rachunkowym księgowej/księgowego z oświadczeniem.\n\nWymagania:\n\n·        minimum dwuletnie doświadczenia w pracy w księgowości ( im więcej tym lepiej )\n\n·        bardzo dobrej znajomości przepisów księgowych oraz podatkowych, a także praktycznej znajomości przepisów prawa pracy i Zus\n\n·        dobra znajomość obsługi komputera oraz programów Optima i Office\n\n·        dokładność, dobra organizacja pracy i samodzielność w działaniu\n\n·        odpowiedzialność, komunikatywność i umiejętność analitycznego myślenia\n\n·        umiejętność pracy w zespole, także pod presją czasu\n\n \n\nOferujemy:\n\nzatrudnienie w stabilnej firmie\nwszystkie niezbędne narzędzia do pracy\ndużą samodzielność i odpowiedzialność\nwynagrodzenia adekwatne do posiadanych umiejętności i doświadczenia\nOsoby zainteresowane prosimy o wysłanie CV za pomocą aplikacji ExampleApp, aby wziąć udział w rekrutacji należy załączyć zgodę na przetwarzanie danych osobowych w celach rekrutacyjnych.",
        category = Ad.Category(
            id = "1481",
            type = "job"
        ),
        params = params,
        allowsPrivateMessage = true,
        user = user,
        status = AdStatus.ACTIVE,
        contact = AdContact(
            chat = true,
            negotiation = true,
            phone = false
        ),
        mapLocation = MapLocation(
            radius = 12,
            latitude = 52.52918f,
            longitude = 17.59895f,
            zoom = 1.0f,
            show = false
        ),
        adLocation = location,
        scopeType = ScopeType.OFFER,
        spmRanking = null,
        alertEmail = false,
        sourceType = SourceType.RECOMMENDED
    )

    /**
     * Display strings that correspond to the params and location: salary from the 4000/5000 gross
     * monthly PLN entry, contract and work type from the select labels, and the address from the
     * city name and district name, "Gniezno" + ", " + "Centrum".
     */
    val applyFormJobAdFormattedDetails = ApplyFormJobAdFormattedDetails(
        salary = "4000 - 5000 zł brutto miesięcznie",
        contractTypeFormatted = "Umowa o pracę",
        workTypeFormatted = "Pełny etat",
        addressFormatted = "Gniezno, Centrum"
    )

    /**
     * The domain view of mockAd. Its id and title duplicate the ad's own values, and it also
     * carries the whole ad in the ad field.
     */
    val jobAd = ApplyFormJobAd(
        id = "767031730",
        title = "Młodsza Księgowa/ Młodszy Księgowy",
        params = params,
        status = AdStatus.ACTIVE,
        location = location,
        scopeType = ScopeType.OFFER,
        applyFormJobAdFormattedDetails = applyFormJobAdFormattedDetails,
        ad = mockAd
    )

    /**
     * All five fields are identical to jobsAttachmentMock and uploadCvMutationCvMock, so a mapped
     * upload result can be compared with this value.
     */
    val cpCvMock = JobsAttachment(
        fileName = "attachment.pdf",
        cvId = "123",
        customUrl = "www.site.example/download/attachment.pdf",
        token = "token",
        uploadDate = "Przeslano 14 wrz 2023"
    )

    /**
     * An attachment with every string empty. It passes no token, so the constructor's default
     * applies.
     */
    val cpCvEmptyMock = JobsAttachment(
        fileName = "",
        cvId = "",
        customUrl = "",
        uploadDate = ""
    )

    /**
     * Id, file name and custom URL match cpCvMock. This result carries no token or upload date.
     */
    val copyCvMutationMock = CopyCvMutation.CopyCV(
        id = "123",
        fileName = "attachment.pdf",
        customUrl = "www.site.example/download/attachment.pdf"
    )

    /**
     * A network attachment response that carries only id "123" and the custom URL, both matching
     * cpCvMock.
     */
    val apolloJobsAttachmentMock = ApolloJobsAttachment(
        data = ApolloJobsAttachment.AttachmentData(
            id = "123"
        ),
        attributes = ApolloJobsAttachment.AttachmentLinks(
            links = ApolloJobsAttachment.AttachmentLink(
                customUrl = "www.site.example/download/attachment.pdf"
            )
        )
    )

    val jobsAttachmentMock = JobsAttachment(
        fileName = "attachment.pdf",
        cvId = "123",
        customUrl = "www.site.example/download/attachment.pdf",
        token = "token",
        uploadDate = "Przeslano 14 wrz 2023"
    )

    /**
     * Differs from jobsAttachmentMock only in cvId "124", which makes the two list entries
     * distinguishable.
     */
    val jobsAttachment2Mock = JobsAttachment(
        fileName = "attachment.pdf",
        cvId = "124",
        customUrl = "www.site.example/download/attachment.pdf",
        token = "token",
        uploadDate = "Przeslano 14 wrz 2023"
    )

    /**
     * Order is 123, then 124. attachmentInputListMock mirrors it in the same order.
     */
    val jobsAttachmentsListMock = listOf(jobsAttachmentMock, jobsAttachment2Mock)
    /**
     * Five entries, all the same jobsAttachmentMock instance.
     */
    val jobsAttachmentsListFullMock = listOf(jobsAttachmentMock, jobsAttachmentMock, jobsAttachmentMock, jobsAttachmentMock, jobsAttachmentMock)

    /**
     * The network counterparts of the two attachments, keeping ids 123 and 124, the file name and
     * the custom URL. Token and upload date have no field in this input.
     */
    val attachmentInputMock = AttachmentInput(
        id = "123",
        fileName = "attachment.pdf",
        customUrl = "www.site.example/download/attachment.pdf"
    )

    val attachmentInput2Mock = AttachmentInput(
        id = "124",
        fileName = "attachment.pdf",
        customUrl = "www.site.example/download/attachment.pdf"
    )

    val attachmentInputListMock = listOf(attachmentInputMock, attachmentInput2Mock)

    /**
     * Carries the same five values as cpCvMock.
     */
    val uploadCvMutationCvMock = UploadCvMutation.Cv(
        id = "123",
        fileName = "attachment.pdf",
        customUrl = "www.site.example/download/attachment.pdf",
        token = "token",
        uploadDate = "Przeslano 14 wrz 2023"
    )

    /**
     * The CV response holds an Int profile id of 123 and a bare file name in cvCustomUrl, not the
     * full URL used elsewhere.
     */
    val cpCvResponseMock = CpCvResponse(
        CpCvInfo(
            candidateProfileId = 123,
            cvCustomUrl = "attachment.pdf"
        )
    )

    /**
     * Wraps copyCvMutationMock in the candidate-profile envelope the mutation returns.
     */
    val cpCvCandidateProfileMock = CopyCvMutation.CandidateProfile(copyCvMutationMock)

    /**
     * The domain basic info and its input form below hold identical strings.
     */
    val cpBasicInfoMock = CpBasicInfo(
        name = "Jan",
        surname = "Kowalski",
        mobilePhone = "500100200",
        email = "jan.kowalski@mail.example"
    )

    val cpBasicInfoInputMock = CpBasicInfoInput(
        name = "Jan",
        surname = "Kowalski",
        mobilePhone = "500100200",
        email = "jan.kowalski@mail.example"
    )

    /**
     * Only the phone and email are wrapped in Apollo Optional.present. Name and surname are passed
     * as plain strings.
     */
    val candidateProfileBasicInfoInputMock = CandidateProfileBasicInfoInput(
        name = "Jan",
        surname = "Kowalski",
        mobilePhone = Optional.present("500100200"),
        email = Optional.present("jan.kowalski@mail.example"),
    )

    /**
     * The same person data as cpBasicInfoMock, with linkedinUrl null.
     */
    val saveBasicInfoMutationBasicInfo1Mock = SaveBasicInfoMutation.BasicInfo1(
        name = "Jan",
        surname = "Kowalski",
        mobilePhone = "500100200",
        email = "jan.kowalski@mail.example",
        linkedinUrl = null
    )

    /**
     * cpCompleteness is 10 here, unlike the 75 in the profile mocks, so a result built from this
     * save can be told apart from one built from the query.
     */
    val saveBasicInfoMutationCandidateProfileMock = SaveBasicInfoMutation.CandidateProfile(
        SaveBasicInfoMutation.BasicInfo(
            cpCompleteness = 10,
            basicInfo = saveBasicInfoMutationBasicInfo1Mock
        )
    )

    /**
     * Holds counts, not lists. Educations 2, languages 1, skills 4 and hobbies 1 equal the sizes
     * of the query mocks above.
     */
    val candidateProfileDetailsMock = CandidateProfileDetails(
        cpCompleteness = 75,
        basicInfo = cpBasicInfoMock,
        educationsCount = 2,
        languagesCount = 1,
        drivingLicenseCategoriesCount = 1,
        experiencesCount = 2,
        skillsCount = 4,
        hobbiesCount = 1,
        visibility = CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED,
        cv = cpCvMock
    )

    /**
     * Identical to candidateProfileDetailsMock except for cpCompleteness, 70 instead of 75.
     */
    val candidateProfileDetails2Mock = CandidateProfileDetails(
        cpCompleteness = 70,
        basicInfo = cpBasicInfoMock,
        educationsCount = 2,
        languagesCount = 1,
        drivingLicenseCategoriesCount = 1,
        experiencesCount = 2,
        skillsCount = 4,
        hobbiesCount = 1,
        visibility = CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED,
        cv = cpCvMock
    )

    /**
     * Data-class copy with every count set to 0. cpCompleteness 75, basic info, visibility and CV
     * are kept.
     */
    val candidateProfileDetailsEmptyCPMock = candidateProfileDetailsMock.copy(
        educationsCount = 0,
        languagesCount = 0,
        drivingLicenseCategoriesCount = 0,
        experiencesCount = 0,
        skillsCount = 0,
        hobbiesCount = 0
    )

    /**
     * A filled form: non-empty message, both presence flags true, CV cpCvMock and two attachments.
     * applicationInputMock carries these same values in network form.
     */
    val applyFormInputMock = ApplyFormInput(
        basicInfo = cpBasicInfoInputMock,
        messageText = "messageText",
        isBasicInfoValidationPassed = true,
        isCpBasicInfoPresent = true,
        isCpCvPresent = true,
        cv = cpCvMock,
        attachments = jobsAttachmentsListMock
    )

    /**
     * The starting form state: an empty message, and isCpCvPresent false even though cv is set.
     * Attachments are omitted, so the constructor default is used.
     */
    val applyFormInputInitialMock = ApplyFormInput(
        basicInfo = cpBasicInfoInputMock,
        messageText = "",
        isBasicInfoValidationPassed = true,
        isCpBasicInfoPresent = true,
        isCpCvPresent = false,
        cv = cpCvMock
    )

    val cpVisibilitySettingMock = CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED
    /**
     * A visibility value different from cpVisibilitySettingMock.
     */
    val cpVisibilitySetting2Mock = CpVisibilitySetting.HIDDEN
    val candidateProfileVisibilityMock = CandidateProfileVisibility.forEmployersToWhomApplied

    /**
     * Wraps the network visibility value in the envelope returned by the visibility update.
     */
    val updateVisibilitySettingsMutationMock = UpdateVisibilitySettingsMutation.CandidateProfile(
        UpdateVisibilitySettingsMutation.VisibilitySettings(
            visibility = candidateProfileVisibilityMock
        )
    )

    /**
     * The delete result carries an empty string.
     */
    val deleteCvMutationMock = DeleteCvMutation.CandidateProfile(
        deleteCv = ""
    )

    /**
     * Wraps uploadCvMutationCvMock, whose values equal cpCvMock.
     */
    val uploadCvMutationMock = UploadCvMutation.CandidateProfile(
        uploadCv = uploadCvMutationCvMock
    )

    /**
     * listingId comes from jobAd.id. Name, surname, phone and email come from the basic-info
     * mocks, and pitchText from applyFormInputMock.messageText. attachments holds the inputs for
     * ids 123 and 124, and cvNew holds the input for id 123. presentIfNotNull yields a present
     * Optional for each of these non-null values.
     */
    val applicationInputMock = ApplicationInput(
        listingId = jobAd.id,
        name = "Jan",
        surname = "Kowalski",
        mobilePhone = "500100200",
        email = Optional.presentIfNotNull("jan.kowalski@mail.example"),
        pitchText = Optional.presentIfNotNull("messageText"),
        foreignUrl = true,
        attachments = Optional.presentIfNotNull(attachmentInputListMock),
        cvNew = Optional.presentIfNotNull(attachmentInputMock)
    )

    /**
     * The apply result is built from the single string "applyNew".
     */
    val newApplyMutationMock = NewApplyMutation.CandidateProfile("applyNew")

    /**
     * expiryTime is read from the clock once, when the object is initialised. Every later
     * comparison against the current time therefore sees a moment at or after this expiry.
     */
    val apolloJobsTokenMock = ApolloJobsToken(
        token = "token",
        expiryTime = OffsetDateTime.now()
    )

    /**
     * Expiry is set one hour before initialisation, so this token is already past its expiry.
     */
    val apolloJobsTokenExpiredMock = ApolloJobsToken(
        token = "token",
        expiryTime = OffsetDateTime.now().minusHours(1)
    )

    /**
     * The upload-token query returns "token", the same string held by the token mocks.
     */
    val attachmentsUploadTokenQueryMock = AttachmentsUploadTokenQuery.CandidateProfile(
        attachmentsUploadToken = "token"
    )

    /**
     * Built from mockAd, cpCompleteness 75 and whatever isCpBasicInfoPresent() reports for
     * cpBasicInfoMock.
     */
    val applyFormTrackingParamsMock = ApplyFormTrackingParams(mockAd, candidateProfileDetailsMock.cpCompleteness, candidateProfileDetailsMock.basicInfo.isCpBasicInfoPresent())

    /**
     * Flat string map of the location: names as they are, ids turned to Strings.
     */
    val adLocationTrackingParams = hashMapOf<String, Any?>(
        "city_name" to "Gniezno",
        "city_id" to "6179",
        "region_name" to "Wielkopolskie",
        "region_id" to "1",
        "district_name" to "Centrum",
        "district_id" to "2",
    )

    /**
     * The category id as a String, equal to mockAd.category.id.
     */
    val adCategoryTrackingParams = hashMapOf<String, Any?>(
        "category_id" to "1481",
    )

}
