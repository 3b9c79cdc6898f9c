/*
 * Maps this module's layout resource ids and root-view tags to the generated data-binding classes
 * for those layouts. getDataBinder turns a resource id into a local constant from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected string
 * for that layout and builds the matching binding. getLayoutId goes the other way, from tag to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns binding-variable ids
 * into names through InnerBrLookup. All three tables are filled once in static initializers and
 * are only read afterwards.
 */
package com.norravia.sellerreputation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.databinding.FragmentRatingDashboardBindingImpl;
import com.norravia.sellerreputation.databinding.ViewErrorBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingBucketBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingBucketExperimentBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingDashboardHeaderDetailBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingDashboardReviewEmptyBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingDashboardReviewHeaderBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingEmptyDetailBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingShutdownBannerBindingImpl;
import com.norravia.sellerreputation.databinding.ViewRatingSummaryBindingImpl;
import com.norravia.sellerreputation.databinding.ViewReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not handled here, and the check in getDataBinder depends on that.
   */
  private static final int LAYOUT_FRAGMENTRATINGDASHBOARD = 1;

  private static final int LAYOUT_VIEWERROR = 2;

  private static final int LAYOUT_VIEWRATINGBUCKET = 3;

  private static final int LAYOUT_VIEWRATINGBUCKETEXPERIMENT = 4;

  private static final int LAYOUT_VIEWRATINGDASHBOARDHEADERDETAIL = 5;

  private static final int LAYOUT_VIEWRATINGDASHBOARDREVIEWEMPTY = 6;

  private static final int LAYOUT_VIEWRATINGDASHBOARDREVIEWHEADER = 7;

  private static final int LAYOUT_VIEWRATINGEMPTYDETAIL = 8;

  private static final int LAYOUT_VIEWRATINGSHUTDOWNBANNER = 9;

  private static final int LAYOUT_VIEWRATINGSUMMARY = 10;

  private static final int LAYOUT_VIEWREVIEW = 11;

  /**
   * Keys are R.layout values and values are the local constants above; the capacity of 11 equals
   * the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout left out of this table falls through to null in getDataBinder;
    // R.layout.view_rating_progress, for example, is declared in R but never registered, so get
    // returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_dashboard, LAYOUT_FRAGMENTRATINGDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error, LAYOUT_VIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_bucket, LAYOUT_VIEWRATINGBUCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_bucket_experiment, LAYOUT_VIEWRATINGBUCKETEXPERIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_dashboard_header_detail, LAYOUT_VIEWRATINGDASHBOARDHEADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_dashboard_review_empty, LAYOUT_VIEWRATINGDASHBOARDREVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_dashboard_review_header, LAYOUT_VIEWRATINGDASHBOARDREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_empty_detail, LAYOUT_VIEWRATINGEMPTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_shutdown_banner, LAYOUT_VIEWRATINGSHUTDOWNBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_summary, LAYOUT_VIEWRATINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review, LAYOUT_VIEWREVIEW);
  }

  /**
   * Builds a new list on every call, holding the base-adapters mapper and the mapper from the
   * com.norravia.databinding package, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norravia.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: layoutId R.layout.view_error gives 2 and selects the LAYOUT_VIEWERROR case, while
    // an unregistered id gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag throws instead of returning null, so the failure
      // appears here and not later as a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same key that InnerLayoutIdLookup holds for
      // that layout, so editing a tag means updating both places.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRATINGDASHBOARD: {
          // equals is called on the literal, so a null-safe comparison also makes any non-String
          // tag compare unequal and reach the IllegalArgumentException, which quotes the received
          // tag.
          if ("layout/fragment_rating_dashboard_0".equals(tag)) {
            return new FragmentRatingDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERROR: {
          if ("layout/view_error_0".equals(tag)) {
            return new ViewErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGBUCKET: {
          if ("layout/view_rating_bucket_0".equals(tag)) {
            return new ViewRatingBucketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_bucket is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGBUCKETEXPERIMENT: {
          if ("layout/view_rating_bucket_experiment_0".equals(tag)) {
            return new ViewRatingBucketExperimentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_bucket_experiment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGDASHBOARDHEADERDETAIL: {
          if ("layout/view_rating_dashboard_header_detail_0".equals(tag)) {
            return new ViewRatingDashboardHeaderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_dashboard_header_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGDASHBOARDREVIEWEMPTY: {
          if ("layout/view_rating_dashboard_review_empty_0".equals(tag)) {
            return new ViewRatingDashboardReviewEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_dashboard_review_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGDASHBOARDREVIEWHEADER: {
          if ("layout/view_rating_dashboard_review_header_0".equals(tag)) {
            return new ViewRatingDashboardReviewHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_dashboard_review_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGEMPTYDETAIL: {
          if ("layout/view_rating_empty_detail_0".equals(tag)) {
            return new ViewRatingEmptyDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_empty_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGSHUTDOWNBANNER: {
          if ("layout/view_rating_shutdown_banner_0".equals(tag)) {
            return new ViewRatingShutdownBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_shutdown_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGSUMMARY: {
          if ("layout/view_rating_summary_0".equals(tag)) {
            return new ViewRatingSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREVIEW: {
          if ("layout/view_review_0".equals(tag)) {
            return new ViewReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every matched case either returns a binding
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, which keeps the meaning 0 = not found used by
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing the null that HashMap.get returns for
    // an absent key would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 21, for example 22 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check the method returns null in every
      // case, and the only other outcome is the throw for a missing tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Indexes 0 to 21 map binding-variable ids to their names, 22 entries in all; for example 13
   * gives "onRetryClicked" and 0 gives "_all".
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickableItem");
      sKeys.put(2, "data");
      sKeys.put(3, "locale");
      sKeys.put(4, "onClicked");
      sKeys.put(5, "onCloseClicked");
      sKeys.put(6, "onHelpClicked");
      sKeys.put(7, "onHelpPage");
      sKeys.put(8, "onImproveLinkClicked");
      sKeys.put(9, "onLearnMoreClicked");
      sKeys.put(10, "onNegativeFilterClicked");
      sKeys.put(11, "onPositiveFilterClicked");
      sKeys.put(12, "onRatingClicked");
      sKeys.put(13, "onRetryClicked");
      sKeys.put(14, "onViewCategoriesClicked");
      sKeys.put(15, "rating");
      sKeys.put(16, "review");
      sKeys.put(17, "showHelpButton");
      sKeys.put(18, "showOldRatingShutdownInfo");
      sKeys.put(19, "sunsetData");
      sKeys.put(20, "userIsSeller");
      sKeys.put(21, "viewModel");
    }

    /**
     * A private constructor with only static members leaves the class usable through sKeys alone.
     */
    private InnerBrLookup() {}
  }

  /**
   * The inverse of the tag checks in getDataBinder: "layout/view_review_0" gives
   * R.layout.view_review, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 11, LAYOUT_VIEWREVIEW.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds the same eleven layouts as INTERNAL_LAYOUT_ID_LOOKUP, and a layout must be added to
     * both for getLayoutId and getDataBinder to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_rating_dashboard_0", com.norravia.sellerreputation.R.layout.fragment_rating_dashboard);
      sKeys.put("layout/view_error_0", com.norravia.sellerreputation.R.layout.view_error);
      sKeys.put("layout/view_rating_bucket_0", com.norravia.sellerreputation.R.layout.view_rating_bucket);
      sKeys.put("layout/view_rating_bucket_experiment_0", com.norravia.sellerreputation.R.layout.view_rating_bucket_experiment);
      sKeys.put("layout/view_rating_dashboard_header_detail_0", com.norravia.sellerreputation.R.layout.view_rating_dashboard_header_detail);
      sKeys.put("layout/view_rating_dashboard_review_empty_0", com.norravia.sellerreputation.R.layout.view_rating_dashboard_review_empty);
      sKeys.put("layout/view_rating_dashboard_review_header_0", com.norravia.sellerreputation.R.layout.view_rating_dashboard_review_header);
      sKeys.put("layout/view_rating_empty_detail_0", com.norravia.sellerreputation.R.layout.view_rating_empty_detail);
      sKeys.put("layout/view_rating_shutdown_banner_0", com.norravia.sellerreputation.R.layout.view_rating_shutdown_banner);
      sKeys.put("layout/view_rating_summary_0", com.norravia.sellerreputation.R.layout.view_rating_summary);
      sKeys.put("layout/view_review_0", com.norravia.sellerreputation.R.layout.view_review);
    }

    private InnerLayoutIdLookup() {}
  }
}
