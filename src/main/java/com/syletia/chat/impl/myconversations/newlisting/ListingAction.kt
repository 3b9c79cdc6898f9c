/*
 * Actions the conversations listing can be asked to perform: showing a snackbar message,
 * refreshing the page or scrolling to the top.
 */
package com.syletia.chat.impl.myconversations.newlisting

import com.syletia.chat.impl.conversation.SnackbarMessage

sealed class ListingAction {
    class ShowSnackbar(
        val message: SnackbarMessage
    ) : ListingAction()

    data object RefreshPage : ListingAction()

    data object ScrollToTop : ListingAction()
}
