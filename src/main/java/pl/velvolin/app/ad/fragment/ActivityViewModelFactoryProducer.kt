package pl.velvolin.app.ad.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default view model factory of the fragment's host activity.
 */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws when no activity is attached; view models then share the activity's scope.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
