/*
 * Wraps a rendered ad view and an ad label into a new layout, and declares the lifecycle each ad
 * format implements. getDsaContainer picks which label to show and builds its view with a
 * night-mode flag and an optional link click handler. It then hands the label to setAlignment,
 * which stacks or lines up the label and the ad according to the label's alignment strings. Both
 * helpers are default methods, so implementers only supply destroy, getProviderName and inflateAd.
 */
package com.solrarel.advertising.baxterandroid.data.providers.contract

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.AdLabelCustomView
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.CustomViewClickListener
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

interface IAdFormat {
    fun destroy()

    /**
     * Returns a new LinearLayout holding the label and adManagerAdView, or adManagerAdView itself
     * when the chosen label has no text, so callers must attach the returned view rather than the
     * original.
     */
    fun getDsaContainer(adManagerAdView: View, adLabel: AdLabel?, context: Context): View {
        var view = adManagerAdView

        // Night mode counts only when the night bits equal UI_MODE_NIGHT_YES; a missing
        // configuration falls back to false, which gives day styling.
        val isSystemInNightMode = context.resources?.configuration?.let {
            (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } ?: false

        // A supplied label is used only if it carries text; otherwise the defaults are copied with
        // text from the string resource, so a label that has a link but a null value is replaced,
        // link included.
        val defaultLabel =
            adLabel?.takeIf { it.value != null }
                ?: AdLabel.default().copy(
                    value = context.resources.getString(R.string.adlabel_default_value)
                )

        defaultLabel.value?.let { label ->
            val customView = AdLabelCustomView(context)
            customView.setContent(defaultLabel, isSystemInNightMode)
            defaultLabel.link?.let { link ->
                customView.onClickListener(object : CustomViewClickListener {
                    override fun onClick() {
                        runCatching {
                            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an
                            // Activity; a missing handler or a bad link makes startActivity throw,
                            // and runCatching turns that into a log line instead of a crash.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse(link))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }.onFailure {
                            Logger.e("Cannot launch link: " + it.message)
                        }
                        // Runs after every click, whether or not the launch succeeded.
                        Logger.w(label)
                    }
                })
            }
            // The ad view becomes a child of the new layout, so it must not already have a parent;
            // Android throws otherwise.
            view = setAlignment(context, customView, adManagerAdView)
        }

        return view
    }

    /**
     * Alignment strings are compared exactly and case-sensitively; "top"/"left", unknown values
     * and nulls all fall through to the else branch.
     */
    private fun setAlignment(
        context: Context,
        customView: AdLabelCustomView,
        container: View,
    ): LinearLayout {
        val mainLinearLayout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val nestedLinearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Gap between label and ad in pixels: verticalSpacing converted with toInt, or 1 when it
        // is null; only the vertical layouts use it, as a margin.
        val top = customView.currentAdLabel.verticalSpacing?.toInt() ?: 1

        customView.currentAdLabel.run {
            when {
                // Stacked layouts put the label first with a bottom margin, so the gap sits
                // between label and ad; gravity centers or right-aligns the wrap-content label
                // while the ad spans the full width.
                verticalAlignment == "top" && horizontalAlignment == "center" -> {
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.gravity = Gravity.CENTER
                    linearLayoutParams.setMargins(0, 0, 0, top)
                    mainLinearLayout.addView(customView, linearLayoutParams)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                }

                verticalAlignment == "top" && horizontalAlignment == "right" -> {
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.gravity = Gravity.END
                    linearLayoutParams.setMargins(0, 0, 0, top)
                    mainLinearLayout.addView(customView, linearLayoutParams)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                }

                verticalAlignment == "center" && horizontalAlignment == "left" -> {
                    mainLinearLayout.orientation = LinearLayout.HORIZONTAL
                    mainLinearLayout.gravity = Gravity.START
                    mainLinearLayout.addView(customView, linearLayoutParams)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                }

                verticalAlignment == "center" && horizontalAlignment == "right" -> {
                    mainLinearLayout.orientation = LinearLayout.HORIZONTAL
                    mainLinearLayout.gravity = Gravity.END
                    // Zero width with weight 1 gives the ad whatever width the label leaves, so a
                    // full-width ad cannot push the label off the end.
                    mainLinearLayout.addView(
                        container,
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    )
                    mainLinearLayout.addView(customView, linearLayoutParams)
                }

                // Bottom layouts reverse the child order and move the gap to the label's top
                // margin, keeping it between ad and label.
                verticalAlignment == "bottom" && horizontalAlignment == "left" -> {
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.gravity = Gravity.START
                    linearLayoutParams.setMargins(0, top, 0, 0)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                    mainLinearLayout.addView(customView, linearLayoutParams)
                }

                verticalAlignment == "bottom" && horizontalAlignment == "center" -> {
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.gravity = Gravity.CENTER
                    linearLayoutParams.setMargins(0, top, 0, 0)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                    mainLinearLayout.addView(customView, linearLayoutParams)
                }

                verticalAlignment == "bottom" && horizontalAlignment == "right" -> {
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.gravity = Gravity.END
                    linearLayoutParams.setMargins(0, top, 0, 0)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                    mainLinearLayout.addView(customView, linearLayoutParams)
                }

                else -> {
                    // Same as top-left: label above the ad, aligned to the start edge.
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.gravity = Gravity.START
                    linearLayoutParams.setMargins(0, 0, 0, top)
                    mainLinearLayout.addView(customView, linearLayoutParams)
                    mainLinearLayout.addView(container, nestedLinearLayoutParams)
                }
            }
        }

        return mainLinearLayout
    }


    fun getProviderName(): String

    fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel? = null)
}
