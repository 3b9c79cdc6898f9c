/*
 * No-argument callback that tells the fragment's view model reposting onboarding has finished.
 */
package pl.velvolin.fragments.myads

internal class RepostingOnboardingCompleteAction(
    private val fragment: MyAdsListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onRepostingOnboardingComplete()
    }
}
