/*
 * Binds one Ad to an ad-detail view tree whose child views are looked up once at construction. A
 * caller uses render for title, price or salary, description, location, seller and closed state,
 * generateExtraViewsInLayout for tag chips, prepareImageViewAdapter for the photo pager, and
 * separate setters for views count, user status, rating and preview mode. Job ads take their own
 * branch: salary replaces price, a GDPR clause can appear in a Compose view, and job details come
 * from a ViewStub inflated only when first needed. The description is collapsed from a pre-draw
 * listener, because its line count is known only after layout, and a click then animates it open.
 */
package pl.velvolin.fragments.advert

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.IdNamePair
import com.norravia.common.data.openapi.User
import com.norravia.common.data.openapi.extension.getFormattedDateString
import com.norravia.common.data.openapi.extension.imagesCount
import com.norravia.common.data.openapi.extension.getFormattedPrice
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.common.data.openapi.extension.getPrice
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.data.openapi.extension.getSalaryArranged
import com.norravia.common.data.openapi.extension.getSalaryLabelSuffix
import com.norravia.common.data.openapi.extension.isBusinessAdPage
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.data.openapi.extension.isPriceArranged
import com.norravia.common.data.openapi.extension.isWithDelivery
import com.norravia.common.data.openapi.extension.getSalary
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.listing.PhotoUrlPhotosProvider
import com.norravia.listing.pager.BaseGalleryRowPagerAdapter
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.ui.common.pager.PageIndicator
import com.norravia.ui.view.OlxExpandableTextView
import com.norravia.ui.widget.WrapLayout
import com.syletia.jobs.employerprofile.ui.GdprClauseExpandableText
import com.syletia.olx.jobs.details.JobsAdDetailsOldViewHolder
import com.syletia.olx.jobs.details.JobsAdUserRowViewHolder
import com.norravia.design.core.compose.OlxTheme
import pl.velvolin.app.ad.data.AdUserModel
import pl.velvolin.app.ad.data.ViewCountModel
import pl.velvolin.helpers.DistanceUtils
import pl.velvolin.helpers.Helpers

/**
 * Keeps no reference to the Ad: each public call receives the ad it needs, and only a few flags
 * carry state between calls.
 */
@Suppress("DEPRECATION")
class AdPreviewHolder(rootView: View) {
    private val title = rootView.findViewById<TextView>(pl.norravia.cee.R.id.title)


    private val price = rootView.findViewById<TextView>(pl.norravia.cee.R.id.price)
    /**
     * Shown only for job ads; its text is the salary label suffix, with the arranged-salary text
     * appended after a space when that text is non-empty.
     */
    private val salaryType = rootView.findViewById<TextView>(pl.norravia.cee.R.id.salary_type)


    /**
     * Written only when both a distance and a region label exist; otherwise it keeps whatever text
     * it already had.
     */
    private val distance = rootView.findViewById<TextView>(pl.norravia.cee.R.id.distance)


    /**
     * Cleared and rebuilt on each generateParamsViewsInLayout call; generateExternalPartnerInfo
     * appends the partner chip after that.
     */
    private val tagsView = rootView.findViewById<WrapLayout>(pl.norravia.cee.R.id.tagsView)


    private val linkUserAds = rootView.findViewById<TextView>(pl.norravia.cee.R.id.linkUserAds)


    /**
     * Second click target: it receives the same expand listener instance as expandDescription, so
     * a click on either view expands the text.
     */
    private val textExpanderMsg = rootView.findViewById<View>(pl.norravia.cee.R.id.text_expander_msg)


    private val descriptionSeparator = rootView.findViewById<View>(pl.norravia.cee.R.id.adDescriptionSeparator)

    private val adMapSeparator = rootView.findViewById<View>(pl.norravia.cee.R.id.adMapSeparator)

    /**
     * Made visible by handleClosedAd only for ads that were removed by the user or have expired.
     */
    private val closedAdLayer = rootView.findViewById<View>(pl.norravia.cee.R.id.closed_ad_layer)

    /**
     * For job ads it is GONE when there is no salary. For other ads it is INVISIBLE, which keeps
     * its space, when getPrice is empty.
     */
    private val priceContainer = rootView.findViewById<View>(pl.norravia.cee.R.id.priceContainer)

    private val date = rootView.findViewById<TextView>(pl.norravia.cee.R.id.label_date)

    private val adIdText = rootView.findViewById<TextView>(pl.norravia.cee.R.id.adIdText)

    private val reportAd = rootView.findViewById<TextView>(pl.norravia.cee.R.id.btnReport)


    /**
     * Read with safe calls in setToPreview and setViewCount, so a layout without this view is
     * tolerated there.
     */
    private val adViewsText =
        rootView.findViewById<TextView>(pl.norravia.cee.R.id.adViewsText)
    private val priceAdditionalInfo = rootView.findViewById<TextView>(pl.norravia.cee.R.id.price_details)
    private val previousPriceContainer = rootView.findViewById<View>(pl.norravia.cee.R.id.previous_price_container)
    /**
     * Also read with safe calls, so a layout without the side-by-side previous price still
     * renders.
     */
    private val previousPriceBeside = rootView.findViewById<TextView>(pl.norravia.cee.R.id.previous_price_beside)
    private val mapBtnLayout = rootView.findViewById<View>(pl.norravia.cee.R.id.btnMap)
    // Map
    private val cityName: TextView = rootView.findViewById(pl.norravia.cee.R.id.cityName)
    private val regionName: TextView = rootView.findViewById(pl.norravia.cee.R.id.regionName)
    // Tags
    private val currentTagsView: WrapLayout
        get() = tagsView
    // Image
    private val galleryPager = rootView.findViewById<ViewPager>(pl.norravia.cee.R.id.galleryPager)
    private val noPhoto = rootView.findViewById<View>(pl.norravia.cee.R.id.nophoto)
    private val galleryIndicator = rootView.findViewById<View>(pl.norravia.cee.R.id.circleIndicator) as PageIndicator
    /**
     * One-shot guard: once an adapter is installed, later prepareImageViewAdapter calls do
     * nothing. The no-photo branch leaves it false, so a later call can still install a gallery.
     */
    private var galleryAdapterIsSet = false
    private val adDetailsPhotoCounterContainer = rootView.findViewById<View>(pl.norravia.cee.R.id.adDetailsPhotoCounterContainer)
    private val adDetailsPhotoCounter = rootView.findViewById<TextView>(pl.norravia.cee.R.id.adDetailsPhotoCounter)
    // Text
    private val description = rootView.findViewById<TextView>(pl.norravia.cee.R.id.adDescription)
    /**
     * True only while the description is cut to MAX_DESCRIPTION_LINES; the expand click sets it
     * back to false.
     */
    var isDescriptionHidden = false
        private set
    private val expandDescription = rootView.findViewById<View>(pl.norravia.cee.R.id.text_expander)
    private val userAdsClickableLayout = rootView.findViewById<View>(pl.norravia.cee.R.id.btnUserClickableLayout)
    private val ratingContainer = rootView.findViewById<ViewGroup>(pl.norravia.cee.R.id.ratingContainer)
    private val aboutBusinessSellerSection = rootView.findViewById<View>(pl.norravia.cee.R.id.about_business_seller_section)
    private val aboutBusinessSeller = rootView.findViewById<OlxExpandableTextView>(pl.norravia.cee.R.id.tvExpandable)
    // Layout
    val scrollView = rootView.findViewById<ScrollView>(pl.norravia.cee.R.id.adScrollContent)
    private val gdprPreviewView = rootView.findViewById<ComposeView>(pl.norravia.cee.R.id.gdprPreviewView)
    private val scrollViewInternalLayout = rootView.findViewById<LinearLayout>(pl.norravia.cee.R.id.fullAdContainer)
    private var isJobAd = false

    private val jobsDetailsView = rootView.findViewById<ViewStub>(pl.norravia.cee.R.id.jobsDetailsViewHolder)
    /**
     * A ViewStub can inflate only once, so lazy guarantees one inflate on first access. After
     * inflation, visibility set on the stub reference is passed on to the inflated view.
     */
    private val jobsDetailsHolder: JobsAdDetailsOldViewHolder by lazy {
        jobsDetailsView.setLayoutResource(pl.norravia.cee.R.layout.partial_ad_details_job)
        val inflatedView = jobsDetailsView.inflate()
        JobsAdDetailsOldViewHolder(inflatedView)
    }


    private val jobsUserDetailsView = rootView.findViewById<ViewStub>(pl.norravia.cee.R.id.userRowViewHolder)
    /**
     * Inflated on the first render, because render calls fillUser for every ad, job or not.
     */
    private val jobsUserDetailsHolder: JobsAdUserRowViewHolder by lazy {
        jobsUserDetailsView.setLayoutResource(pl.norravia.cee.R.layout.partial_ad_fragment_user_details)
        val inflatedView = jobsUserDetailsView.inflate()
        JobsAdUserRowViewHolder(inflatedView)
    }

    /**
     * Enables the delivery chip for ads flagged with delivery; a courier contact adds the chip
     * even when this is false.
     */
    var deliveryPolandEnabled = false

    /**
     * Forwards straight to the pager; no range check is made here.
     */
    var imagePosition: Int
        get() = galleryPager.currentItem
        set(pos) {
            galleryPager.currentItem = pos
        }

    var onDescriptionTextExpand: ((ad: Ad) -> Unit)? = null
    /**
     * isLast is true when pageIndex + 1 equals the adapter count. With 4 photos, only page index 3
     * reports true.
     */
    var onPageSelected: ((ad: Ad, isLast: Boolean) -> Unit)? = null

    val scrollY: Int get() = scrollView.scrollY

    interface OpenGalleryListener {
        fun onPhotoPressed(position: Int)
    }

    /**
     * Sets the about text only when companyAbout is non-empty, and hides the section otherwise. It
     * runs only for business ad pages, so on other ads the section keeps the visibility from the
     * layout.
     */
    private fun fillBusinessAdPage(ad: Ad) {
        val adUser = ad.user
        val hasAbout = !adUser.companyAbout.isNullOrEmpty()

        if (hasAbout) {
            prepareAboutSellerView(adUser)
        }

        aboutBusinessSellerSection.visibility = if (hasAbout) View.VISIBLE else View.GONE
    }

    private fun fillDistanceAndCityName(ad: Ad) {
        val cityRegionLabelPair = generateCityLabel(ad.location)
        val cityLabel = cityRegionLabelPair.first
        val regionLabel = cityRegionLabelPair.second

        cityName.text = cityLabel
        regionName.text = regionLabel
        // Hidden when the region label is empty, which happens when the location has neither a
        // district nor a region name.
        regionName.visibility = if (regionName.text.isNotEmpty()) View.VISIBLE else View.GONE

        val distanceString = DistanceUtils.calculateDistanceToOffer(
            distance.context,
            ad.map.lat,
            ad.map.lon
        )

        // Both conditions are needed. A missing coordinate result or an empty region leaves the
        // distance text unchanged.
        if (distanceString != null && regionLabel.isNotEmpty()) {
            distance.text = distance.context.getString(pl.norravia.cee.R.string.simple_user_location_template, distanceString)
        }
    }

    private fun fillMap(ad: Ad, listener: View.OnClickListener) {
        fillDistanceAndCityName(ad)

        mapBtnLayout.setOnClickListener(listener)
    }

    /**
     * Prefers the district when its name is non-empty, and falls back to the region otherwise.
     * City "A" with district "B" gives ("A,", "B"); no city with region "R" gives ("R", "R"); city
     * "A" with no district or region gives ("A", "").
     */
    private fun generateCityLabel(adLocation: AdLocation): Pair<String, String> {
        var cityName: String = adLocation.city?.name ?: ""
        val districtOrRegion: IdNamePair? = adLocation.district
            ?.name
            ?.takeIf { it.isNotEmpty() }
            ?.let { adLocation.district }
            ?: adLocation.region

        val regionName: String = districtOrRegion?.name ?: ""

        if (regionName.isNotEmpty()) {
            // The trailing comma joins the city to the region label shown next to it. When there
            // is no city, the region name fills both labels.
            cityName = if (cityName.isNotEmpty()) "$cityName," else regionName
        }

        return Pair(cityName, regionName)
    }

    private fun generateExternalPartnerInfo(context: Context, inflater: LayoutInflater, ad: Ad) {
        // Only the three listed codes add a chip; any other code, or a null code, adds nothing.
        ad.partnerCode?.let { partnerCode ->
            when (partnerCode) {
                "imoplataforma", "imovirtual" -> {
                    val partnerName = context.getString(com.norravia.ad.ui.R.string.partner_imovirtual)
                    preparePartnerRowAndAddToContainer(inflater, partnerName)
                }
                "standvirtual" -> {
                    val partnerName = context.getString(com.norravia.ad.ui.R.string.partner_stanvirtual)
                    preparePartnerRowAndAddToContainer(inflater, partnerName)
                }
            }
        }
    }

    /**
     * Captures the collapsed height and registers a one-shot pre-draw listener. It then lifts the
     * line limit, and the resulting relayout gives the listener the full height to animate
     * towards.
     */
    private fun getExpandTextClickListener(
        expandDescriptionView: View,
        descriptionView: TextView,
        onClickListener: ((View) -> Unit)? = null
    ): View.OnClickListener {
        return View.OnClickListener {
            // The caller's callback runs first, before any height is read or changed.
            onClickListener?.invoke(it)

            // Must be read before maxLines changes, or the animation would start from the expanded
            // height.
            val currentHeight = descriptionView.height

            // Wait until the max line number has been applied
            descriptionView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Returning false skips this frame while no text layout exists; the
                        // listener stays registered and retries on the next frame.
                        if (descriptionView.layout == null) {
                            return false
                        }

                        // Removed before the animation starts, because each animation step
                        // requests layout; otherwise a new animation would begin on every frame.
                        descriptionView.viewTreeObserver.removeOnPreDrawListener(this)

                        val newHeight = descriptionView.height

                        val resizeAnimation: Animation = object : Animation() {
                            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                                // Linear interpolation of the height. With currentHeight 100 and
                                // newHeight 340, interpolatedTime 0.5 gives 220. The last step
                                // leaves layoutParams.height fixed at newHeight pixels.
                                descriptionView.layoutParams.height =
                                    (currentHeight + (newHeight - currentHeight) * interpolatedTime).toInt()
                                descriptionView.requestLayout()
                            }
                        }

                        resizeAnimation.duration = EXPAND_DURATION
                        resizeAnimation.interpolator = FastOutSlowInInterpolator()
                        descriptionView.startAnimation(resizeAnimation)

                        return true
                    }
                }
            )

            // These run at click time, before the pre-draw listener fires; the maxLines change is
            // what causes the relayout the listener waits for.
            descriptionView.maxLines = Integer.MAX_VALUE
            expandDescriptionView.visibility = View.GONE
            isDescriptionHidden = false
        }
    }

    /**
     * Decides on the first pre-draw pass that has a text layout, then removes itself. A new
     * listener is added on each prepareAdDescriptionView call.
     */
    private fun getTreeObserver(ad: Ad): ViewTreeObserver.OnPreDrawListener {
        return object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layout = description.layout
                if (layout != null) {
                    description.viewTreeObserver.removeOnPreDrawListener(this)
                    // check number of lines
                    if (layout.lineCount >= MAX_DESCRIPTION_LINES_COUNT_TRIGGER) {
                        // 7 or more lines collapse to 5 and show the expander. With 6 lines,
                        // maxLines becomes 7, so all the text stays visible.
                        isDescriptionHidden = true
                        description.maxLines = MAX_DESCRIPTION_LINES
                        handleExpandClick(
                            expandDescription,
                            description,
                            textExpanderMsg
                        ) {
                            onDescriptionTextExpand?.invoke(ad)
                        }
                        expandDescription.visibility = View.VISIBLE
                    } else {
                        description.maxLines = MAX_DESCRIPTION_LINES_COUNT_TRIGGER
                        isDescriptionHidden = false
                    }
                    // Returning false cancels this frame so the new maxLines takes effect before
                    // anything is drawn.
                    return false
                } else {
                    // With no layout yet, drawing goes ahead and the listener waits for a later
                    // pass.
                    return true
                }
            }
        }
    }

    var isAdClosed = false
        private set

    private fun handleClosedAd(ad: Ad) {
        if (ad.status == AdStatus.REMOVED_BY_USER || ad.status == AdStatus.OUTDATED) {
            closedAdLayer.visibility = View.VISIBLE
            isAdClosed = true
        } else {
            closedAdLayer.visibility = View.GONE
            isAdClosed = false
        }
    }

    private fun handleExpandClick(
        expandDescriptionView: View,
        descriptionView: TextView,
        expandMessageView: View,
        onClickListener: ((View) -> Unit)? = null
    ) {
        // The same listener instance is attached to both views, so each tap runs the same height
        // capture and animation.
        val expandClickListener = getExpandTextClickListener(expandDescriptionView, descriptionView, onClickListener)
        expandDescriptionView.setOnClickListener(expandClickListener)
        expandMessageView.setOnClickListener(expandClickListener)
    }

    /**
     * Salary replaces the regular price. The GDPR clause is handled whether or not a salary
     * exists.
     */
    private fun handleJobAd(ad: Ad, gdprClause: String?) {
        val salary = ad.getSalary(salaryType.context)

        if (salary.isNullOrEmpty()) {
            priceContainer.visibility = View.GONE
        } else {
            var salaryTypeSuffix = ad.getSalaryLabelSuffix(salaryType.context)
            val salaryArranged = ad.getSalaryArranged(salaryType.context)

            price.text = salary.htmlToSpanned()
            if (salaryArranged.isNotEmpty()) {
                // Suffix "S" and arranged text "A" become "S A"; an empty arranged text leaves the
                // suffix unchanged.
                salaryTypeSuffix += " $salaryArranged"
            }
            salaryType.text = salaryTypeSuffix
            salaryType.visibility = if (salaryTypeSuffix.isNotEmpty()) View.VISIBLE else View.GONE
            // The container is shown once the salary text and suffix are written.
            priceContainer.visibility = View.VISIBLE
        }

        setGdprView(gdprClause)
    }

    private fun handleOtherUserAdsLink(
        ad: Ad,
        listener: View.OnClickListener
    ) {
        // Hidden only when the page is not a business page and the user has turned off other ads.
        // The else branch attaches listeners but does not set visibility.
        if (!ad.isBusinessAdPage && !ad.user.isOtherAdsEnabled) {
            linkUserAds.visibility = View.GONE
            userAdsClickableLayout.isClickable = false
        } else {
            // This is the same listener that render gives to the map button and the report button,
            // so any distinction between them must come from the View argument.
            userAdsClickableLayout.setOnClickListener(listener)
            linkUserAds.setOnClickListener(listener)
        }
    }

    /**
     * Inflates against the parent for layout params only (attachToRoot false); the caller adds the
     * root view. Every layout is wrapped in ChipTagViewHolder.
     */
    private fun inflateTagViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        @LayoutRes layoutId: Int
    ): TagViewHolder {
        return ChipTagViewHolder(
            inflater.inflate(
                layoutId,
                parent,
                false
            )
        )
    }

    private fun prepareAboutSellerView(user: User) {
        aboutBusinessSeller.setText(user.companyAbout)
    }

    private fun prepareAdDescriptionView(ad: Ad) {
        // A null description yields null text. The pre-draw listener then decides on collapsing
        // once that text is laid out.
        description.text = ad.description?.htmlToSpanned()
        description.viewTreeObserver.addOnPreDrawListener(getTreeObserver(ad))
    }

    private fun preparePartnerRowAndAddToContainer(
        inflater: LayoutInflater,
        name: String
    ) {
        // Inflated against currentTagsView but added through tagsView; both refer to the same
        // view.
        val tagViewHolder = inflateTagViewHolder(inflater, currentTagsView, pl.norravia.cee.R.layout.ad_param_tag)

        val fromLabel = inflater.context.getString(pl.norravia.cee.R.string.ad_from_partner)

        tagViewHolder.setLabel(fromLabel)
        tagViewHolder.setValue(name)

        tagsView.addView(tagViewHolder.root)
    }

    /**
     * Turns the current price red and shows the previous price struck through.
     * previousPriceContainer is not changed here; only the non-discount branch of render hides it.
     */
    private fun renderDiscountPrices(previousPrice: String) {
        price.setTextColor(ContextCompat.getColor(price.context, com.norravia.ui.R.color.olx_red_primary))
        previousPriceBeside?.let {
            val priceString = SpannableStringBuilder()
            val strikethroughSpan = StrikethroughSpan()
            // The builder is empty here, so the span covers the whole previous price string.
            val spanBeginIndex = priceString.length
            priceString.append(previousPrice)
            priceString.setSpan(strikethroughSpan,
                spanBeginIndex, priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The mutable builder is wrapped in an immutable SpannedString before being set.
            it.text = SpannedString(priceString)
        }
        previousPriceBeside?.visibility = View.VISIBLE



    }

    private fun setGdprView(gdprClause: String?) {
        // Null or empty clauses do nothing, so the view keeps its earlier state; render hides it
        // only for non-job ads.
        if (gdprClause != null && gdprClause.length > 0) {
            gdprPreviewView.setContent {
                OlxTheme {
                    GdprClauseExpandableText(gdprClause, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
                    // Visibility is set from inside the composable content, so it happens when
                    // that content composes, not when setContent is called.
                    gdprPreviewView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun shouldHandleDelivery(ad: Ad): Boolean {
        // A courier contact alone is enough; otherwise both the flag and the ad's delivery option
        // are required.
        return ad.contact.isCourier || (deliveryPolandEnabled && ad.isWithDelivery)
    }

    fun generateExtraViewsInLayout(context: Context, inflater: LayoutInflater, ad: Ad) {
        // Order matters: generateParamsViewsInLayout clears the tags, so the partner chip must be
        // added after it.
        generateParamsViewsInLayout(inflater, ad)
        generateExternalPartnerInfo(context, inflater, ad)
    }

    fun generateParamsViewsInLayout(inflater: LayoutInflater, ad: Ad) {
        // Clearing first keeps repeated calls from duplicating chips.
        tagsView.removeAllViews()

        // The business chip is added first, so it leads the row.
        if (ad.isBusiness) {
            val tagViewHolder = inflateTagViewHolder(inflater, currentTagsView, pl.norravia.cee.R.layout.ad_param_business_tag)
            tagsView.addView(tagViewHolder.root)
        }

        // For job ads, the type and contract params are left out of the chips, and
        // jobsDetailsHolder receives the whole ad. Setting GONE on a stub that was never inflated
        // does not inflate it.
        val paramsToDraw = if (ad.isJobAd) {
            jobsDetailsHolder.setJobDetails(ad)
            jobsDetailsView.visibility = View.VISIBLE
            ad.params.filter {
                it.key != JOB_PARAM_TYPE && it.key != JOB_PARAM_CONTRACT
            }
        } else {
            jobsDetailsView.visibility = View.GONE
            ad.params
        }

        paramsToDraw.forEach { param ->
            val paramFormatter = param.getValueParamFormatter(inflater.context)
            // Non-listable params are skipped. Checkbox params with the formatted value "0" are
            // skipped; other checkbox params show only their label.
            if (param.isListable() && (!param.isCheckbox() || paramFormatter.value != "0")) {
                val tagViewHolder = inflateTagViewHolder(inflater, currentTagsView, pl.norravia.cee.R.layout.ad_param_tag)
                tagViewHolder.setLabel(Helpers.convertSup(param.name))
                if (!param.isCheckbox()) {
                    tagViewHolder.setValue(Helpers.convertSup(paramFormatter.shortFormattedLabel))
                }
                tagsView.addView(tagViewHolder.root)
            }
        }

        // The delivery chip, when added, always comes last.
        if (shouldHandleDelivery(ad)) {
            val view = inflater.inflate(pl.norravia.cee.R.layout.ad_param_delivery, tagsView, false)
            val tagViewHolder = ChipTagViewHolder(view)
            tagsView.addView(tagViewHolder.root)
        }
    }

    @Deprecated("Replace with AdSectionImageFragment")
    fun prepareImageViewAdapter(context: Context, ad: Ad, galleryListener: OpenGalleryListener) {
        if (!galleryAdapterIsSet) {
            // Job ads and ads without images get the no-photo placeholder instead of a pager.
            if (ad.imagesCount > 0 && !ad.isJobAd) {
                val pipp = PhotoUrlPhotosProvider()
                ad.photos?.let {
                    pipp.setPhotos(it)
                    adDetailsPhotoCounter.text = it.size.toString()
                }
                val adapter = BaseGalleryRowPagerAdapter(context, pipp)

                adapter.setGalleryRowItemPressedListener {
                    galleryListener.onPhotoPressed(it)
                }

                noPhoto.visibility = View.GONE
                galleryPager.adapter = adapter
                // Restores the page stored on the ad before the page listener is attached, so that
                // restore does not go through this page listener.
                galleryPager.currentItem = ad.galleryPosition
                galleryPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(pageIndex: Int) {
                        val isLast = pageIndex + 1 == adapter.count
                        onPageSelected?.invoke(ad, isLast)
                    }
                })
                galleryIndicator.setViewPager(galleryPager)
                (galleryIndicator as View).visibility = if (ad.imagesCount > 1) View.VISIBLE else View.INVISIBLE
                galleryAdapterIsSet = true
            } else {
                adDetailsPhotoCounterContainer.visibility = View.GONE
                galleryPager.visibility = View.GONE
                noPhoto.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fields are filled in a fixed order. Salary handling for job ads comes after the common
     * fields, and handleClosedAd runs last, so the closed layer reflects the status of this ad.
     */
    fun render(ad: Ad, listener: View.OnClickListener, gdprClause: String?) {
        isJobAd = ad.isJobAd
        title.text = ad.title.htmlToSpanned()
        // Job ads skip the price block; their price view is filled later by handleJobAd.
        if (!ad.isJobAd) {
            val priceText = ad.getFormattedPrice(price.context)
            price.visibility = if (priceText.isNullOrEmpty()) View.GONE else View.VISIBLE
            price.text = priceText

            val previousPrice = ad.getPreviousPrice(price.context)
            if (!previousPrice.isNullOrEmpty()) {
                renderDiscountPrices(previousPrice)
            } else {
                previousPriceContainer.visibility = View.GONE
                previousPriceBeside?.visibility = View.GONE
            }

            // The arranged-price note is shown only when isPriceArranged is true for this context.
            priceAdditionalInfo.visibility = if (ad.isPriceArranged(priceAdditionalInfo.context)) View.VISIBLE else View.GONE
        } else {
            previousPriceContainer.visibility = View.GONE
        }
        prepareAdDescriptionView(ad)
        jobsUserDetailsHolder.fillUser(ad)
        fillMap(ad, listener)
        if (ad.isBusinessAdPage) {
            fillBusinessAdPage(ad)
        }
        date.text = ad.getFormattedDateString(date.context, false)
        // Produces text such as "ID: 12345" from the ad id.
        adIdText.text = String.format("ID: %s", ad.id)
        handleOtherUserAdsLink(ad, listener)

        if (ad.isJobAd) {
            handleJobAd(ad, gdprClause)
        } else {
            val priceTextForListing = ad.getPrice(priceContainer.context)
            // INVISIBLE keeps the row's space when there is no listing price; the GDPR view is
            // hidden for every non-job ad.
            priceContainer.visibility = if (priceTextForListing.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            gdprPreviewView.visibility = View.GONE
        }
        reportAd.setOnClickListener(listener)
        handleClosedAd(ad)
    }

    fun setRespondFast(value: String?) {
        jobsUserDetailsHolder.setRespondFast(value)
    }

    fun setScrollViewInternalLayoutBottomPadding(bottom: Int) {
        scrollViewInternalLayout.setPadding(0, 0, 0, bottom)
    }

    /**
     * Call after render. handleOtherUserAdsLink attaches click listeners, and attaching one makes
     * a view clickable again.
     */
    fun setToPreview() {
        adIdText.visibility = View.GONE
        adViewsText?.visibility = View.GONE
        reportAd.visibility = View.GONE
        linkUserAds.isClickable = false
        userAdsClickableLayout.isClickable = false
    }

    fun setUserStatus(userStatus: String?) {
        jobsUserDetailsHolder.setUserStatus(userStatus)
    }

    /**
     * The views number comes from countSeparate. User status is filled only when adViewsText
     * exists, while the creation info is always filled from count.
     */
    fun setViewCount(count: AdUserModel, countSeparate: ViewCountModel) {
        adViewsText?.let { textView ->
            textView.text = String.format(
                "%s: %s",
                textView.context.getString(pl.norravia.cee.R.string.views),
                countSeparate.views.toString()
            )
            jobsUserDetailsHolder.fillUserStatus(count)
        }
        jobsUserDetailsHolder.fillUserCreated(count)
    }

    /**
     * Delegates to the controller, which adds the rating into ratingContainer with userIsSeller
     * set to false.
     */
    fun showRating(
        lifecycleOwner: LifecycleOwner,
        rating: Rating?,
        inflater: LayoutInflater,
        ratingController: RatingController,
        onRatingClicked: (() -> Unit)?
    ) {
        ratingController.injectRatingView(
            lifecycleOwner,
            inflater,
            ratingContainer,
            rating,
            userIsSeller = false,
            onRatingClicked = onRatingClicked
        )
    }
    companion object {
        /**
         * Param keys left out of the chip row for job ads.
         */
        const val JOB_PARAM_TYPE = "type"
        const val JOB_PARAM_CONTRACT = "contract"
        /**
         * Collapsed height in lines, used once a description reaches the trigger count below.
         */
        private const val MAX_DESCRIPTION_LINES = 5
        /**
         * Descriptions with at least this many lines are collapsed; shorter ones get this value as
         * their maxLines.
         */
        private const val MAX_DESCRIPTION_LINES_COUNT_TRIGGER = 7
        /**
         * Length of the expand animation in milliseconds.
         */
        private const val EXPAND_DURATION = 200L
    }
}
