/*
 * Holds the current accept-flow step in LiveData and walks the Navigation chain. The start methods
 * and postNavigation post asynchronously, while goBack and goForward read and set the value
 * directly, so those two must run on the main thread and only see a posted step once it lands.
 */
package pl.velvolin.features.safedeal.ui.seller.accept

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.velvolin.extensions.mutableLiveData

class NavigationController {
    private val _navigation: MutableLiveData<Navigation> by lazy { mutableLiveData<Navigation>() }

    val navigation: LiveData<Navigation> = _navigation

    fun openFlow(type: NavigationType) {
        // Any type other than CONTACT, TRANSFER included, starts straight at Summary.
        val startNavigation = if (type == NavigationType.CONTACT) {
            Navigation.Contact(
                next = Navigation.Transfer(
                    next = Navigation.Summary
                ),
                previous = Navigation.Finish
            ).apply {
                // The Transfer step's back target is wrapped in Back, so leaving Transfer
                // backwards ends on Contact.
                next?.previous = Navigation.Back(this)
            }
        } else {
            Navigation.Summary
        }
        _navigation.postValue(startNavigation)
    }

    fun postNavigation(navigation: Navigation?) {
        _navigation.postValue(navigation)
    }

    /**
     * Example: from Transfer, observers get Back(Contact) and then Contact; from Summary they get
     * Finish; with no previous step the value becomes null.
     */
    fun goBack() {
        val backBackNavigation = _navigation.value?.previous
        _navigation.value = backBackNavigation
        if (backBackNavigation is Navigation.Back) {
            _navigation.value = backBackNavigation.navigation
        }
    }

    fun goForward() {
        val forwardRefreshNavigation = _navigation.value?.next
        _navigation.value = forwardRefreshNavigation
        if (forwardRefreshNavigation is Navigation.Refresh) {
            _navigation.value = forwardRefreshNavigation.navigation
        }
    }


    /**
     * One editing screen whose back and forward both return to Summary, through Back and Refresh
     * wrappers.
     */
    fun openFlowWithBack(type: NavigationType) {
        val flowInBackMode =
            if (type == NavigationType.CONTACT) Navigation.Contact(
                previous = Navigation.Back(Navigation.Summary),
                next = Navigation.Refresh(Navigation.Summary)
            )
            else Navigation.Transfer(
                previous = Navigation.Back(Navigation.Summary),
                next = Navigation.Refresh(Navigation.Summary)
            )
        _navigation.postValue(flowInBackMode)
    }

}
