/*
 * Data binding for the distance input layout: the chosen value's text between a previous and a
 * next button. The class holds the three views and three variables: an observable selected value
 * and two click callbacks. The setters are abstract and are implemented by
 * WidgetInputDistanceBindingImpl. Both inflate and bind return that implementation.
 */
package shared.platform.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norravia.common.parameter.ValueModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.platform.core.ui.R;

/**
 * Binding of layout widget_input_distance: the chosen distance between a previous and a next
 * button.
 */
public abstract class WidgetInputDistanceBinding extends ViewDataBinding {

    /**
     * Views found in the layout by id and handed in through the constructor.
     */
    @NonNull
    public final ImageButton distancePrevious;
    @NonNull
    public final TextView distanceValue;
    @NonNull
    public final ImageButton distanceNext;

    /**
     * Observable, so a change to its content, not only a new holder, updates the value's text.
     */
    @Nullable
    protected ObservableField<ValueModel> mSelectedValue;
    @Nullable
    protected Function0<Unit> mOnPreviousClick;
    @Nullable
    protected Function0<Unit> mOnNextClick;

    /**
     * _localFieldCount is the number of observables the binding can watch; the implementation
     * passes 1, for the selected value.
     */
    protected WidgetInputDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton distancePrevious, TextView distanceValue, ImageButton distanceNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distancePrevious = distancePrevious;
        this.distanceValue = distanceValue;
        this.distanceNext = distanceNext;
    }

    public abstract void setSelectedValue(@Nullable ObservableField<ValueModel> selectedValue);

    @Nullable
    public ObservableField<ValueModel> getSelectedValue() {
        return mSelectedValue;
    }

    public abstract void setOnPreviousClick(@Nullable Function0<Unit> onPreviousClick);

    @Nullable
    public Function0<Unit> getOnPreviousClick() {
        return mOnPreviousClick;
    }

    public abstract void setOnNextClick(@Nullable Function0<Unit> onNextClick);

    @Nullable
    public Function0<Unit> getOnNextClick() {
        return mOnNextClick;
    }

    @NonNull
    public static WidgetInputDistanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the root's layout params apply. The view is added
        // only when attachToRoot is true and there is a root; with a null root, the view stays
        // detached.
        View view = inflater.inflate(R.layout.widget_input_distance, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetInputDistanceBinding bind(@NonNull View view) {
        // Every call builds a new implementation with no binding component.
        return new WidgetInputDistanceBindingImpl(null, view);
    }
}
