/*
 * Binds the fragment_statistics_chart layout to typed fields: a line chart inside a scroll view, a
 * promoted text view, and two included sub-layouts wrapped in their own bindings,
 * NetworkErrorBinding for the error container and ContentLoadingBinding for the loading container.
 * inflate creates the tree and passes its root to bind, which finds each required child in turn.
 * It builds the binding only when all five are present, and the first missing one ends the lookup
 * with a NullPointerException naming it.
 */
package com.norravia.myads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.norravia.myads.R;

import pl.velvolin.commons.databinding.NetworkErrorBinding;

public final class FragmentStatisticsChartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LineChart chart;

    @NonNull
    public final NestedScrollView chartsScrollView;

    /**
     * Binding of the included error layout; its inner views are reached through this object rather
     * than by ID on the root.
     */
    @NonNull
    public final NetworkErrorBinding errorContainer;

    @NonNull
    public final ContentLoadingBinding loadingContainer;

    @NonNull
    public final TextView promotedTv;

    private FragmentStatisticsChartBinding(@NonNull FrameLayout rootView, @NonNull LineChart chart,
            @NonNull NestedScrollView chartsScrollView,
            @NonNull NetworkErrorBinding errorContainer,
            @NonNull ContentLoadingBinding loadingContainer, @NonNull TextView promotedTv) {
        this.rootView = rootView;
        this.chart = chart;
        this.chartsScrollView = chartsScrollView;
        this.errorContainer = errorContainer;
        this.loadingContainer = loadingContainer;
        this.promotedTv = promotedTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent set layout parameters; when attachToParent is
        // true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_statistics_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatisticsChartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the ID in id before the lookup, so breaking out of this block leaves id
        // naming the view that was absent. For example, if chart and charts_scroll_view exist but
        // errorContainer does not, the message names errorContainer and the later lookups never
        // run.
        missingId: {
            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.charts_scroll_view;
            NestedScrollView chartsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (chartsScrollView == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            View errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }
            NetworkErrorBinding binding_errorContainer = NetworkErrorBinding.bind(errorContainer);

            id = R.id.loadingContainer;
            View loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            // ContentLoadingBinding.bind casts this view to ConstraintLayout and requires a
            // progressWheel inside it, so a wrong or incomplete loading container throws from
            // there, before promoted_tv is checked.
            ContentLoadingBinding binding_loadingContainer = ContentLoadingBinding.bind(loadingContainer);

            id = R.id.promoted_tv;
            TextView promotedTv = ViewBindings.findChildViewById(rootView, id);
            if (promotedTv == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so this binding expects the layout's top view to be
            // one.
            return new FragmentStatisticsChartBinding((FrameLayout) rootView, chart, chartsScrollView,
                    binding_errorContainer, binding_loadingContainer, promotedTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
