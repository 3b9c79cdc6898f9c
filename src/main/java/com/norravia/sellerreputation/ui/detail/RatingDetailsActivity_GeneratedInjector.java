/*
 * Entry point installed in the activity component: Hilt_RatingDetailsActivity casts its component
 * to this interface and calls injectRatingDetailsActivity to fill the activity's fields.
 */
package com.norravia.sellerreputation.ui.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RatingDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RatingDetailsActivity_GeneratedInjector {
  void injectRatingDetailsActivity(RatingDetailsActivity ratingDetailsActivity);
}
