/*
 * Shows one fragment full screen, taking its class from the launching intent's
 * "conversation_fragment" extra and passing it the intent's extras as arguments. The fragment is
 * added only on first creation. The result is set to RESULT_OK every time onCreate runs.
 */
package com.syletia.chat.myconversations.newlisting

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.chat.core.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ChatConversationsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val containerId = R.id.container
        setContentView(FragmentContainerView(this).apply {
            id = containerId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })

        // After recreation the fragment manager restores the earlier fragment into the container
        // with the same id, so adding again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.run {
                beginTransaction().apply {
                    @Suppress("DEPRECATION")
                    add(
                        containerId,
                        intent.getSerializableExtra("conversation_fragment") as Class<Fragment>,
                        intent.extras
                    )
                }.commit()
            }
        }

        setResult(Activity.RESULT_OK)
    }

    companion object
}
