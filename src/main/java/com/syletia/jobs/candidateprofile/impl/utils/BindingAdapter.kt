/*
 * Data Binding adapters that take profile, preferences, settings and job-application models and
 * write them into Android views: text, chip checked states, spinner selection, visibility,
 * colours, click handlers and toolbar scroll flags. The binding framework calls each function when
 * the values of its layout attributes change, and the functions keep no state of their own apart
 * from the shared ATTACHMENTS_EXPIRE window. The spinner pair forms a two-way binding: setOrders
 * installs a selection listener that notifies the framework, which then reads the value back
 * through getSelectedOrder. The chip adapters label a chip from a text list by ordinal, then map
 * that label back to a raw value to decide whether it is checked. The attachment adapters either
 * enqueue a download with an Authorization header through the system DownloadManager or, once an
 * attachment's downloadedAt is more than thirty minutes old, call a caller-supplied refresh
 * callback instead.
 */
@file:JvmName("BindingAdapterKt")
@file:JvmMultifileClass

package com.syletia.jobs.candidateprofile.impl.utils

import android.app.DownloadManager
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.databinding.setHtmlText
import com.norravia.databinding.visible
import com.syletia.jobs.candidateprofile.impl.LastApplicationQuery
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.JobsAttachment
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.ContractType
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.DrivingLicenseCategory
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobApplicationStatus
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobsApplication
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.Languages
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.LanguagesProficiency
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.OrderApplicationList
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryCurrency
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryPeriodType
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryType
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.WorkingHoursType
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility
import com.syletia.jobs.candidateprofile.model.CandidateProfileLocation
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalary

import java.time.OffsetDateTime
import java.util.Locale

/**
 * Extensions are set related to Data Binding with xml layouts, so know that the name of the method
 * will appear directly in the layout
 */

private const val ATTACHMENTS_EXPIRE = 1_800_000L // 30 minutes

// We create this one because this attribute is not a string, we must change it from OrderApplicationList to String
@InverseBindingAdapter(attribute = "selectedOrder", event = "selectedOrderAttrChanged")
fun Spinner.getSelectedOrder() = OrderApplicationList.withText(context, selectedItem as String)

// We save back the chosen item
@BindingAdapter(value = ["selectedOrder", "selectedOrderAttrChanged"], requireAll = false)
fun Spinner.setOrders(selectedOrder: OrderApplicationList?, listener: InverseBindingListener) {
    // The listener is replaced on every binding pass, and selectedOrder is captured from that
    // pass, so the comparison below uses the value that was bound when the listener was installed.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
            // The framework is notified only when the picked position differs from the bound
            // value's ordinal, which ties spinner positions to enum ordinal order. For example,
            // with ordinal 1 bound and position 1 picked, onChange is skipped, so no write-back
            // happens for an unchanged value.
            if (selectedOrder == null || selectedOrder.ordinal != pos) {
                listener.onChange()
            }
        }

        override fun onNothingSelected(p0: AdapterView<*>) {
            // do nothing
        }
    }
}

@BindingAdapter(value = ["fullNameText"])
fun TextView.setFullNameText(profile: ProfilePageFragment?) {
    val firstName = profile?.basicInfo?.firstName
    val lastName = profile?.basicInfo?.lastName
    // If profile or basicInfo is null, the null first or last name goes into the format arguments
    // as it is.
    text = resources.getString(R.string.name_format, firstName, lastName)
}

@BindingAdapter("textIsComplete")
fun TextView.setIsCompleteText(isComplete: Boolean) {
    text = if (isComplete) resources.getString(com.norravia.ui.R.string.cp_completed) else resources.getString(com.norravia.ui.R.string.cp_not_completed)
}

@BindingAdapter(value = ["disclaimerLanguageCode", "disclaimerCountryCode"])
fun TextView.setDisclaimerTestIfRU(disclaimerLanguageCode: String, disclaimerCountryCode: String) {
    // Only language "ru" with country "ua" or "kz" fills the disclaimer placeholders with
    // country-specific links. "ru" with any other country leaves the text untouched, and any other
    // language uses the disclaimer string with no format arguments.
    if (disclaimerLanguageCode == "ru") {
        if (disclaimerCountryCode == "ua") {
            val disclaimerText = context.getString(
                com.norravia.ui.R.string.cp_profile_disclaimer_text,
                context.getString(R.string.disclaimerUARUFirstLink),
                context.getString(R.string.disclaimerUARUSecondLink)
            )
            this.setHtmlText(disclaimerText)
        } else if (disclaimerCountryCode == "kz") {
            val disclaimerText = context.getString(
                com.norravia.ui.R.string.cp_profile_disclaimer_text,
                context.getString(R.string.disclaimerKZRUFirstLink),
                context.getString(R.string.disclaimerKZRUSecondLink)
            )
            this.setHtmlText(disclaimerText)
        }
    } else {
        this.setHtmlText(context.getString(com.norravia.ui.R.string.cp_profile_disclaimer_text))
    }
}

@BindingAdapter(value = ["drivingLicenceSelected", "drivingLicenceOrdinal", "drivingLicenceTexts"])
fun Chip.setDrivingLicenceSelected(
    drivingLicenceSelected: List<CandidateProfileDrivingLicenseCategory>?,
    drivingLicenceOrdinal: Int,
    drivingLicenceTexts: List<String>
) {
    // This is a bounds check on the label list. With three texts, ordinal 2 sets the label (3 >=
    // 3), while ordinal 3 keeps the chip's existing text.
    if (drivingLicenceTexts.size >= drivingLicenceOrdinal + 1) {
        this.text = drivingLicenceTexts[drivingLicenceOrdinal]
    }
    if (drivingLicenceSelected == null) {
        this.isChecked = false
    } else {
        // The checked state comes from the chip's displayed label, mapped back to a category. If
        // the label maps to no category or raw value, isChecked is left as it was.
        DrivingLicenseCategory.withTextValue(context, this.text.toString())?.rawValue?.let { rawValue ->
            this.isChecked = drivingLicenceSelected.any { it.rawValue == rawValue }
        }
    }
}

@BindingAdapter(value = ["contractTypeTexts", "contractTypeOrdinal", "contractTypeSelected", "contractCountryCode"])
fun Chip.setContractTypeText(
    contractTypeTexts: List<String>,
    contractTypeOrdinal: Int,
    contractTypeSelected: List<String>?,
    contractCountryCode: String
) {
    if (contractTypeTexts.size >= contractTypeOrdinal + 1) {
        this.text = contractTypeTexts[contractTypeOrdinal]
    }
    if (contractTypeSelected == null) {
        this.isChecked = false
    } else {
        // This is the same label-to-raw lookup as for driving licences, but it is also keyed by
        // country code. The selection holds raw strings, so contains compares them directly.
        ContractType.withTextValue(context, this.text.toString(), contractCountryCode)?.rawValue?.let { rawValue ->
            this.isChecked = contractTypeSelected.contains(rawValue)
        }
    }
}

@BindingAdapter(value = ["workingHoursTexts", "workingHoursOrdinal", "workingHoursSelected", "workingHoursCountryCode"])
fun Chip.setWorkingHoursText(
    workingHoursTexts: List<String>,
    workingHoursOrdinal: Int,
    workingHoursSelected: List<String>?,
    workingHoursCountryCode: String
) {
    if (workingHoursTexts.size >= workingHoursOrdinal + 1) {
        this.text = workingHoursTexts[workingHoursOrdinal]
    }
    if (workingHoursSelected == null) {
        this.isChecked = false
    } else {
        // This mirrors the contract-type chip: the label is resolved per country and checked
        // against the selected raw strings.
        WorkingHoursType.withTextValue(context, this.text.toString(), workingHoursCountryCode)?.rawValue?.let { rawValue ->
            this.isChecked = workingHoursSelected.contains(rawValue)
        }
    }
}

@BindingAdapter(value = ["salaryText", "preferredSalaryTypeVisible"])
fun TextView.setSalaryText(salaryText: PreferencesPageFragment.PreferredSalary?, preferredSalaryTypeVisible: Boolean) {
    // A null salary leaves whatever text the view already shows.
    salaryText?.let {
        val salaryPeriodType = CandidateProfileUtils.getSalaryPeriodType(
            context,
            SalaryPeriodType.valueOf(it.period.toString().uppercase()),
            true
        )

        // The salary type label appears only when preferredSalaryTypeVisible is true. Otherwise an
        // empty string fills the fourth format slot.
        val salaryType = CandidateProfileUtils.getSalaryType(
            context,
            SalaryType.valueOf(it.type.toString().uppercase())
        ).takeIf {
            preferredSalaryTypeVisible
        } ?: ""

        // The format receives, in order, the formatted amount, the currency, the period label and
        // the type label.
        this.text = context.getString(
            R.string.salary_text_format,
            CandidateProfileUtils.formatSalary(it.amount),
            SalaryCurrency.withValueForRaw(it.currency),
            salaryPeriodType,
            salaryType
        )
    }
}

@BindingAdapter("educationYearsText")
fun TextView.setEducationYearsText(education: ProfilePageFragment.Education) {
    // The start year is joined by the dash format to either the ongoing label or endYear as it is.
    this.text = context.getString(
        R.string.separation_dash_format,
        education.startYear.toString(),
        if (education.ongoing) {
            context.getString(com.norravia.ui.R.string.cp_profile_education_ongoing)
        } else {
            education.endYear
        }
    )
}

@BindingAdapter("experienceDurationText")
fun TextView.setExperienceDurationText(education: ProfilePageFragment.Experience) {
    // Month and year pairs are passed straight to CPDateUtils, which produces the elapsed-time
    // text.
    this.text = CPDateUtils.getElapsedBetweenDates(
        context,
        education.startMonth,
        education.startYear,
        education.endMonth,
        education.endYear
    )
}

@BindingAdapter("jobsApplicationAttachCPText")
fun TextView.setJobsApplicationAttachCPText(jobsApplication: JobsApplication) {
    // The row is tappable only when the application is not rejected, not cancelled and not already
    // sent with the profile.
    val clickable =
        jobsApplication.jobsApplicationStatus != JobApplicationStatus.REJECTED &&
            !jobsApplication.withProfile &&
            !jobsApplication.isCancelled

    // Cancelled or rejected applications show the not-attached text. Otherwise takeUnless picks
    // the attach prompt when withProfile is false and the attached label when it is true.
    this.text = if (!jobsApplication.isCancelled && jobsApplication.jobsApplicationStatus != JobApplicationStatus.REJECTED) {
        val unable = com.norravia.ui.R.string.cp_ma_attach_cp.takeUnless { jobsApplication.withProfile }
            ?: com.norravia.ui.R.string.cp_ma_attached
        context.getString(unable).htmlToSpanned()
    } else {
        context.getString(com.norravia.ui.R.string.cp_ma_not_attached)
    }

    // Both flags come from the same value, so attached, cancelled or rejected rows neither react
    // to taps nor look active.
    this.isClickable = clickable
    this.isEnabled = clickable
}

@BindingAdapter(
    value = [
        "jobsApplicationAttachCVText",
        "attachmentsRefreshClick"
    ],
    requireAll = true
)
fun TextView.setJobsApplicationAttachCVText(
    jobsApplication: JobsApplication,
    attachmentsRefreshClick: (JobsApplication) -> Unit
) {
    // Clickability is reset first because a view can be rebound to another application; later
    // branches turn it on again where needed.
    isClickable = false

    val cvAttachment = jobsApplication.cvAttachment
    // The text is chosen in this order: an attachment with a non-blank name gives the underlined
    // name; else a non-empty cvFileName gives that name; else a live application gives the attach
    // prompt; otherwise the not-attached text.
    val text = if (cvAttachment != null &&
        cvAttachment.fileName?.isNotBlank() == true
    ) {
        val fileName = jobsApplication.cvAttachment?.fileName
        fileName?.let {
            // underline_text wraps the name in markup that htmlToSpanned renders below.
            context.getString(R.string.underline_text, fileName)
        } ?: context.getString(com.norravia.ui.R.string.my_cv)
    } else if (jobsApplication.cvFileName?.isNotEmpty() == true) {
        jobsApplication.cvFileName ?: context.getString(com.norravia.ui.R.string.my_cv)
    } else if (jobsApplication.cvFileName?.isNotEmpty() == true || !jobsApplication.isCancelled) {
        isClickable = true

        context.getString(com.norravia.ui.R.string.cp_ma_attach_cv)
    } else {
        context.getString(com.norravia.ui.R.string.cp_ma_not_attached)
    }

    // Every branch goes through htmlToSpanned, so markup renders and plain file names pass through
    // as text.
    this.text = text.htmlToSpanned()

    // Download clickability is decided separately from the text and also excludes rejected
    // applications.
    val clickable = !jobsApplication.isCancelled &&
        jobsApplication.jobsApplicationStatus != JobApplicationStatus.REJECTED

    // The click handler is installed only for an attachment with a non-blank name on a live,
    // non-rejected application.
    jobsApplication.cvAttachment?.let { jobsAttachment ->
        if (clickable && jobsAttachment.fileName?.isNotBlank() == true) {
            isClickable = true

            setOnClickListener {
                // For example, a downloadedAt 40 minutes ago gives 2,400,000 ms, which is more
                // than 1,800,000 ms, so the refresh callback runs instead of the download.
                when (System.currentTimeMillis() - jobsAttachment.downloadedAt > ATTACHMENTS_EXPIRE) {
                    true -> {
                        attachmentsRefreshClick(jobsApplication)
                    }
                    false -> {
                        val service = context?.getSystemService(Context.DOWNLOAD_SERVICE)
                        // The safe cast yields null if the service is unavailable, and then
                        // enqueue is skipped without any error.
                        val downloadManager = service as? DownloadManager
                        val downloadUri = Uri.parse(jobsAttachment.jwtFileUrl)
                        val request = DownloadManager.Request(downloadUri)
                        val fName = jobsAttachment.fileName
                        // jwtToken is sent as the Authorization header value as it is; no scheme
                        // prefix is added here.
                        request.addRequestHeader("Authorization", jobsAttachment.jwtToken)
                        request.setTitle(fName)
                        // The system notification is shown while the file downloads and stays
                        // after completion.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                        downloadManager?.enqueue(request)
                    }
                }
            }
        }
    }
}

@BindingAdapter("contractTypeText")
fun TextView.setContractTypeText(contractType: String) {
    // A raw value with no matching ContractType leaves the text unchanged. The proficiency,
    // language, working-hours and driving-licence adapters below follow the same rule.
    ContractType.withRawValue(contractType)?.let {
        this.text = this.context.getString(it.textValue)
    }
}

@BindingAdapter("proficiencyText")
fun TextView.setProficiencyText(language: ProfilePageFragment.Language) {
    LanguagesProficiency.withRawValue(language.proficiency.rawValue)?.let {
        this.text = this.context.getString(it.textValue)
    }
}

@BindingAdapter("languageText")
fun TextView.setLanguageText(language: ProfilePageFragment.Language) {
    Languages.withRawValue(language.language.rawValue)?.let {
        val languageString = this.context.getString(it.textValue)
        // Only the first character is title-cased, using the device's default locale.
        this.text = languageString.replaceFirstChar { firstLetter -> firstLetter.titlecase(Locale.getDefault()) }
    }
}

@BindingAdapter("workingHoursTypeText")
fun TextView.setWorkingHoursText(workingHoursType: String) {
    WorkingHoursType.withRawValue(workingHoursType)?.let {
        this.text = this.context.getString(it.textValue)
    }
}

@BindingAdapter("drivingLicenceText")
fun TextView.setDrivingLicenceText(drivingLicenseCategory: CandidateProfileDrivingLicenseCategory) {
    DrivingLicenseCategory.withValue(drivingLicenseCategory.rawValue)?.let {
        this.text = this.context.getString(it.textValue)
    }
}

@BindingAdapter("spinnerSelection")
fun Spinner.setSpinnerSelection(value: String?) {
    (this.adapter as? ArrayAdapter<String>)?.let {
        if (value != null) {
            this.setSelection(it.getPosition(value))
        }
    }
}

@BindingAdapter("spinnerSelectionIndex")
fun Spinner.setSpinnerSelectionIndex(value: Int?) {
    // A null index returns early. The index is not checked against the adapter's item count.
    value ?: return

    (this.adapter as? ArrayAdapter<String>)?.let {
        this.setSelection(value)
    }
}


@BindingAdapter("fieldOrNotProvidedText")
fun TextView.setFieldOrNotProvidedText(field: String?) {
    // Only null shows the not-completed label; an empty string is shown as empty text.
    this.text = field ?: resources.getString(com.norravia.ui.R.string.cp_not_completed)
}

@BindingAdapter("dateLocale", "dateText")
fun TextView.setDateText(locale: Locale, addedAt: String?) {
    // A null or unparseable timestamp becomes null through runCatching, and that null is passed on
    // to CPDateUtils.
    val dateAdded = runCatching {
        addedAt?.let { OffsetDateTime.parse(it) }
    }.getOrNull()

    text = CPDateUtils.generateShortDateInfo(context, locale, dateAdded)
}

@BindingAdapter("skillsVisibility")
fun TextView.setSkillsVisible(candidateProfile: ProfilePageFragment?) {
    // The view is visible when the profile is null or all three sections are null; any non-null
    // section hides it, even an empty one.
    visibility =
        if (candidateProfile?.drivingLicense == null &&
            candidateProfile?.languages == null &&
            candidateProfile?.skills == null
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter("experienceLocale", "experienceData")
fun TextView.setExperienceTimeText(experienceLocale: Locale, experienceData: ProfilePageFragment.Experience) {
    // This works like the education years, but each side is a month-and-year text built with the
    // given locale.
    text = context.getString(
        R.string.separation_dash_format,
        CPDateUtils.getMonthYearText(experienceLocale, experienceData.startMonth, experienceData.startYear),
        if (experienceData.ongoing) {
            context.getString(com.norravia.ui.R.string.cp_profile_education_ongoing)
        } else {
            CPDateUtils.getMonthYearText(experienceLocale, experienceData.endMonth, experienceData.endYear)
        }
    )
}

@BindingAdapter("locale", "lastApplicationText")
fun TextView.setLastApplicationText(locale: Locale, lastApplication: LastApplicationQuery.LatestApplication?) {
    // A null application leaves the text unchanged. createdAt is parsed without runCatching, so a
    // malformed value throws here.
    lastApplication?.let {
        this.text = resources.getString(
            com.norravia.ui.R.string.cp_ma_last_application_date,
            CPDateUtils.generateDateOnlyInfo(context, locale, OffsetDateTime.parse(lastApplication.createdAt))
        )
    }
}

@BindingAdapter("textViewClick")
fun TextView.setTextViewClick(click: View.OnClickListener?) {
    this.let {
        // The span is built from the view's current text, so the result depends on text that is
        // already set on the view.
        this.text = CandidateProfileUtils.getClickableSpannableText(
            it.context,
            it.text.toString(),
            resources.getString(com.norravia.ui.R.string.cp_profile_click_here),
            click
        )
    }
    // Without LinkMovementMethod, clickable spans in a TextView do not receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter(value = ["visibilityOption", "candidateProfileSettings"])
fun Button.setEnabledSaveVisibilitySettings(
    visibilityOption: CandidateProfileVisibility?,
    candidateProfileSettings: CandidateProfileVisibility?
) {
    // The button is enabled only when an option is chosen and it differs from the saved one; a
    // null choice or the same value disables it.
    isEnabled = visibilityOption != null && candidateProfileSettings != visibilityOption
}

@BindingAdapter("visibilityDescriptionText")
fun TextView.setVisibilityDescriptionText(settings: SettingsPageFragment?) {
    // Null visibility clears and hides the text. The forEmployersToWhomApplied constant shows the
    // "on" description, and every other value shows the "off" description.
    when (settings?.visibility) {
        null -> {
            text = resources.getString(com.norravia.ui.R.string.empty)
            visible(false)
        }
        CandidateProfileVisibility.forEmployersToWhomApplied -> {
            visible(true)
            text = resources.getText(com.norravia.ui.R.string.cp_basic_visibility_on_description).toString()
        }
        else -> {
            visible(true)
            text = resources.getText(com.norravia.ui.R.string.cp_basic_visibility_off_description).toString()
        }
    }
}

@BindingAdapter("visibilityText")
fun TextView.setVisibilityText(settings: SettingsPageFragment?) {
    text = resources.getText(
        when (settings?.visibility) {
            null -> com.norravia.ui.R.string.cp_basic_set_who
            CandidateProfileVisibility.forEmployersToWhomApplied -> com.norravia.ui.R.string.cp_basic_visibility_all
            else -> com.norravia.ui.R.string.cp_basic_visibility_you
        }
    ).toString().htmlToSpanned()
    // The OR adds the underline flag while keeping any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

@BindingAdapter("visibilityCardColor")
fun CardView.setVisibilityCard(settings: SettingsPageFragment?) {
    setCardBackgroundColor(
        when (settings?.visibility) {
            // A null visibility picks the light background; any set visibility picks the grey one.
            null -> ContextCompat.getColor(context, com.norravia.ui.R.color.olx_teal_bg_light)
            else -> ContextCompat.getColor(context, com.norravia.ui.R.color.olx_grey2_opaque)
        }
    )
}

@BindingAdapter("avatarImage")
fun ImageView.setAvatarImage(isComplete: Boolean) {
    setImageResource(
        if (isComplete) {
            R.drawable.ic_candidate_profile_avatar_complete
        } else {
            com.norravia.ui.R.drawable.olx_ic_user_profile_anon
        }
    )
    // Padding is cleared only for the complete avatar; the incomplete one keeps its existing
    // padding.
    if (isComplete) { setPadding(0, 0, 0, 0) }
}

@BindingAdapter("locationRecommendationText")
fun TextView.setLocationRecommendationText(location: CandidateProfileLocation) {
    // When a district is present, city and district are joined with the dash format; otherwise
    // only the city is shown.
    text = if (location.districtName != null) {
        context.getString(R.string.separation_dash_format, location.cityName, location.districtName)
    } else {
        location.cityName
    }
}

@BindingAdapter("salaryRecommendationText")
fun TextView.setSalaryRecommendationTextText(salary: CandidateProfileSalary) {
    // With a null from, nothing is set and any existing text stays; a to value without a from is
    // ignored.
    val from = salary.from
    val to = salary.to

    if (from != null) {
        var amount = CandidateProfileUtils.formatSalary(from)
        if (to != null) {
            // With both bounds, the amount becomes a range, for example the formatted from, a
            // dash, then the formatted to.
            amount = context.getString(
                R.string.separation_dash_format,
                CandidateProfileUtils.formatSalary(from),
                CandidateProfileUtils.formatSalary(to)
            )
        }

        // A null period name is passed on to SalaryPeriodType.parse as null.
        val period = salary.period?.name
        val salaryPeriodType = CandidateProfileUtils.getSalaryPeriodType(
            context,
            SalaryPeriodType.parse(period)
        )

        this.text = context.getString(
            R.string.salary_recommendation_text_format,
            amount.htmlToSpanned(),
            SalaryCurrency.withValueForRaw(salary.currency),
            salaryPeriodType.lowercase()
        )
    }
}

@BindingAdapter("jobApplicationStatusText")
fun TextView.setJobApplicationStatusText(jobApplicationStatus: JobApplicationStatus) {
    // The status enum carries its own text and colour resource ids, so adding a status requires
    // only its resources.
    setText(jobApplicationStatus.textValueRes)
    val statusColorRes: Int = jobApplicationStatus.textColorRes
    setTextColor(ContextCompat.getColor(context, statusColorRes))
}

@BindingAdapter("jobApplicationStatusDescText")
fun TextView.setJobApplicationStatusDescText(jobApplicationStatus: JobApplicationStatus) {
    setText(jobApplicationStatus.descValueRes)
}

@BindingAdapter("jobApplicationStatus")
fun CardView.setJobApplicationStatus(jobApplicationStatus: JobApplicationStatus) {
    setCardBackgroundColor(ContextCompat.getColor(context, jobApplicationStatus.cardColorRes))
}

@BindingAdapter("inflateAttachments", "onAttachmentsRefreshClick")
fun inflateList(
    layout: LinearLayout,
    inflateAttachments: JobsApplication,
    onAttachmentsRefreshClick: (() -> Unit)
) {
    val mInflater = LayoutInflater.from(layout.context)

    // Old rows are removed first so that rebinding does not duplicate attachment rows.
    layout.removeAllViews()

    inflateAttachments.attachments.forEach {
        // The row is inflated with attachToRoot set to false and then added explicitly at the end
        // of the loop.
        val header = mInflater.inflate(R.layout.item_attachment_details_list, layout, false)
        val filenameTextView = header.findViewById<TextView>(R.id.filenameTextView)

        // A cancelled application shows plain names and gets no click handler.
        if (inflateAttachments.isCancelled) {
            filenameTextView.text = it.fileName
        } else {
            val fileName = layout.context.getString(R.string.underline_text, it.fileName)
            filenameTextView.setHtmlText(fileName)

            header.setOnClickListener { _ ->
                when (System.currentTimeMillis() - it.downloadedAt > ATTACHMENTS_EXPIRE) {
                    true -> onAttachmentsRefreshClick.invoke()
                    false -> {
                        val service = layout.context.getSystemService(Context.DOWNLOAD_SERVICE)
                        val downloadManager = service as? DownloadManager
                        val downloadUri = Uri.parse(it.jwtFileUrl)
                        val request = DownloadManager.Request(downloadUri)
                        val fName = it.fileName
                        request.addRequestHeader("Authorization", it.jwtToken)
                        request.setTitle(fName)
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                        downloadManager?.enqueue(request)
                    }
                }
            }
        }

        layout.addView(header)
    }
}

@BindingAdapter("enableCollapsingScroll")
fun CollapsingToolbarLayout.setCollapsingToolbarLayoutScrollEnabled(enabled: Boolean?) {
    // The cast throws ClassCastException if the view's layout parameters are not AppBarLayout
    // params, so this view must sit directly in an AppBarLayout.
    val layoutParams = this.layoutParams as AppBarLayout.LayoutParams
    if (enabled == true) {
        layoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
    } else {
        // Zero clears all scroll flags, so the toolbar stays fixed while content scrolls.
        layoutParams.scrollFlags = 0
    }
    // The parameters are assigned back so that the view picks up the changed flags and requests a
    // new layout.
    this.layoutParams = layoutParams
}
