/*
 * A LinearLayout that shows one advert by trying ad sources in a comma-separated order, moving on
 * each time a source fails. XML attributes are read before the layout is inflated, and inflation
 * starts the chain at once when rotation is on. Vendors report back through the AdRequestListener
 * callbacks. onError advances adIndex through the parsed order, and the optional status listener
 * is told true or false as sources are tried or exhausted. reset rewinds to the first source.
 */
package pl.norravia.adview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import pl.norravia.adview.config.AdRequest
import pl.norravia.adview.config.AdViewConfiguration
import pl.norravia.adview.listener.AdRequestListener
import pl.norravia.adview.vendors.AdmobVendor
import pl.norravia.adview.vendors.Dfp
import pl.norravia.adview.vendors.Internal
import pl.tablica.R
import pl.velvolin.data.openapi.Ad
import pl.velvolin.helpers.Log

class Container : LinearLayout, AdRequestListener {

    var adMobId: String? = null

    var dfpId: String? = null

    var slotId: String? = null

    var format : Int = 0

    var ad: Ad? = null

    var data: String? = null

    private var params: List<String?>? = null

    /**
     * Inflating with attachToRoot true returns the root, so this is the Container itself.
     * Visibility changes and view removal therefore act on this view.
     */
    private lateinit var mContainer :LinearLayout

    var tracking: Map<String, Any?>? = null

    var contentUrl: String? = null

    private var rotationEnabled = true

    private var orderList : List<String> = emptyList()
    private var adIndex  = 0

    private var adRequestStatusListener: ((Boolean) -> Unit)? = null

    /**
     * Property initialisers run before constructor bodies, so this default is already in place
     * when the attributes are read.
     */
    var order :String = getDefaultOrder()

    private fun getDefaultOrder(): String {
        return "admob,dfp"
    }

    constructor(context: Context) : super(context) {
        // Here the chain starts with the default order before any id can be set, so a source tried
        // while its id was unset is retried only after reset.
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reading the attributes first matters because inflateLayout consults rotationEnabled and
        // order, which the attributes may change.
        readAttributes(context, attrs)
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
        inflateLayout()
    }

    fun setAdRequestStatusListener(adRequestStatusListener: (Boolean) -> Unit) {
        this.adRequestStatusListener = adRequestStatusListener
    }

    // Attribute indices within the Container styleable
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Container, 0, 0)
        if(typedArray.hasValue(1)) {
            adMobId = typedArray.getString(1)
        }
        if(typedArray.hasValue(0)) {
            format = typedArray.getInt(0,0)
        }
        if(typedArray.hasValue(3)) {
            dfpId = typedArray.getString(3)
        }
        if(typedArray.hasValue(5)) {
            // A null string falls back to the default order.
            order = typedArray.getString(5) ?: getDefaultOrder()
        }
        if(typedArray.hasValue(4)) {
            // The value is inverted: true here disables rotation.
            rotationEnabled = !typedArray.getBoolean(4, false)
        }
        if(typedArray.hasValue(2)) {
            val arrayId = typedArray.getResourceId(2, 0)

            // A resource id of 0 leaves params null.
            if (arrayId != 0) {
                val array = typedArray.resources.getStringArray(arrayId)
                params = array.toList()
            }
        }
        typedArray.recycle()
    }

    private fun inflateLayout(){
        val v = LayoutInflater.from(context).inflate(R.layout.ad_view_container, this, true)
        mContainer = v as LinearLayout
        if(rotationEnabled) {
            parseOrder()
        }

        // Keeps this view out of its own state saving and out of the parent's save pass, so no ad
        // view state is saved or restored with the hierarchy.
        setSaveEnabled(false)
        setSaveFromParentEnabled(false)
    }

    private fun parseOrder() {
        // Trailing empty entries are dropped, so "admob,dfp," gives [admob, dfp]. An empty order
        // gives an empty list, so nothing is shown and the listener is never called.
        orderList = this.order.split(",".toRegex()).dropLastWhile { it.isEmpty() };
        if (!orderList.isEmpty()) {
            showNextAd()
        }
    }

    private fun destroyAdViews(root: ViewGroup) {
        for(i in 0 until root.childCount) {
            val view = root.getChildAt(i)
            // Only direct children that are native ad views are destroyed before all children are
            // removed.
            if(view is UnifiedNativeAdView) {
                view.destroy()
            }
        }
        root.removeAllViews()
    }

    private fun renderAdMob() {
        if(!adMobId.isNullOrEmpty() ) {
            // The isNullOrEmpty check above covers the !!. A missing id counts as a failure and
            // moves the chain on.
            val adConfiguration = AdRequest(adMobId!!, format, tracking, contentUrl)
            adConfiguration.setParams(params)
            AdmobVendor().show(context, mContainer, adConfiguration, this)
        } else {
            onError()
        }
    }

    private fun renderDfp() {
        if(!dfpId.isNullOrEmpty()) {
            Log.info("ADS", "Rendering ad: $dfpId")
            val adConfiguration = AdRequest(dfpId!!, format, tracking, contentUrl)
            adConfiguration.setParams(params)
            // The vendor receives whether no Ad object is set.
            Dfp(ad == null).show(context, mContainer, adConfiguration, this)
        } else {
            onError()
        }
    }

    private fun renderInternal() {
        // Unlike the other sources, a missing ad or slot id returns without calling onError, so
        // the chain does not advance.
        if(ad == null || slotId.isNullOrEmpty())
            return

        val adViewConfiguration = AdViewConfiguration(slotId!!, format, tracking, contentUrl)
        val internal = Internal(ad!!, data, this)
        internal.show(context, mContainer, adViewConfiguration, this)
    }

    private fun applyCardPadding() {
        // Only a CardView parent gets uniform content padding, and it is applied again on every
        // attempt.
        val view = parent
        if (view is CardView) {
            val v = resources.getDimensionPixelSize(R.dimen.advert_list_content_padding)
            view.setContentPadding(v, v, v, v)
        }
    }

    private fun showNextAd() {
        // Running out of entries hides the view and reports false. Take order admob,dfp with both
        // ids empty: index 0 (admob) fails, onError tries index 1 (dfp), which fails, and index 2
        // reaches here.
        if(adIndex >= orderList.size) {
            mContainer.visibility = View.GONE
            adRequestStatusListener?.invoke(false)
            Log.warn(TAG, "There is no ad to display")
            return
        }

        // The post-increment means each attempt consumes one entry, and a failing source re-enters
        // through onError with the next one.
        val type = orderList[adIndex++]
        destroyAdViews(mContainer)
        applyCardPadding()
        if("internal" == type) {
            mContainer.visibility = View.VISIBLE
            renderInternal()
            // True is reported as soon as renderInternal returns, whether or not it returned
            // early.
            adRequestStatusListener?.invoke(true)

        } else if("admob" == type) {
            mContainer.visibility = View.VISIBLE
            renderAdMob()
            // An empty id has already advanced the chain inside renderAdMob, so true is reported
            // only when a request was actually made.
            if(!adMobId.isNullOrEmpty()) {
                adRequestStatusListener?.invoke(true)
            }

        } else if("dfp" == type) {
            mContainer.visibility = View.VISIBLE
            // Nothing is reported here; true comes only through onSuccess, otherwise the chain
            // moves on through onError.
            renderDfp()
        } else {
            // An unrecognised entry ends the attempt without advancing or calling the listener.
            Log.info(TAG, "Unknown ad type $type")
        }
    }


    fun reset() {
        // Rewinds to the first entry and parses order again, so changed ids or order take effect.
        // This runs even when rotation was disabled.
        adIndex = 0
        parseOrder()
    }

    /**
     * Called by a vendor or a render method when a source cannot show an ad, and tries the next
     * entry.
     */
    override fun onError() {
        showNextAd()
    }

    companion object {
        private val TAG = Container::class.java.name
    }

    override fun onSuccess() {
        adRequestStatusListener?.invoke(true)
    }

}
