/*
 * Hosts whichever fragment class the launching intent names under EXTRA_CONVERSATIONS_FRAGMENT.
 * onCreate makes a full-screen FragmentContainerView the content view. On a fresh start it adds
 * that fragment, passing the intent extras as its arguments. After recreation, the fragment
 * manager restores the fragment into the same container id.
 */
package com.syletia.chat.impl.myconversations.newlisting

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatConversationsActivity : Hilt_ChatConversationsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = com.norravia.ui.R.id.container
        FragmentContainerView(this).apply {
            id = containerId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContentView(this)
        }

        // Skipped when state is restored, because the saved fragment comes back on its own and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                add(
                    containerId,
                    intent.getSerializableExtra(EXTRA_CONVERSATIONS_FRAGMENT) as Class<Fragment>, intent.extras
                )
            }
        }

        // Reports RESULT_OK on every creation, whatever happens in the fragment.
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val EXTRA_CONVERSATIONS_FRAGMENT = "conversation_fragment"
    }
}
