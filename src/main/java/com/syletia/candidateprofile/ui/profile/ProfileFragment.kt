/*
 * Shows the candidate profile by binding its layout to a view model shared with the host. It fills
 * five lists (education, experience, languages, driving licences and other skills), each with its
 * own adapter.
 */
package com.syletia.candidateprofile.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norravia.databinding.inflateBinding
import com.syletia.candidateprofile.CandidateProfileViewModel
import com.syletia.candidateprofile.databinding.FragmentProfileBinding
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileFragment : Fragment() {

    private val tracker by inject<CandidateProfileTracker>()

    private val viewModel by sharedViewModel<CandidateProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(FragmentProfileBinding::inflate, container) {
            setViewModel(viewModel)
            // These adapters are lazy and belong to the fragment, not to its view. The first
            // onCreateView creates them, and a recreated view reattaches the same instances to its
            // new RecyclerViews.
            profilEducationContainer.educationRecyclerView.adapter = educationAdapter
            profilExperienceContainer.experienceRecyclerView.adapter = experienceAdapter
            profilSkillsContainer.languageRecyclerView.adapter = languageAdapter
            profilSkillsContainer.drivingLicenceRecyclerView.adapter = drivingLicenceAdapter
            profilSkillsContainer.otherSKillsRecyclerView.adapter = otherSkillsAdapter
        }
    }

    /**
     * This is first read inside onCreateView and keeps its contents for as long as the fragment
     * lives.
     */
    private val educationAdapter: EducationAdapter by lazy {
        EducationAdapter()
    }

    private val experienceAdapter: ExperienceAdapter by lazy {
        ExperienceAdapter()
    }

    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter()
    }

    private val drivingLicenceAdapter: DrivingLicenceAdapter by lazy {
        DrivingLicenceAdapter()
    }

    private val otherSkillsAdapter: OtherSkillsAdapter by lazy {
        OtherSkillsAdapter()
    }
}
