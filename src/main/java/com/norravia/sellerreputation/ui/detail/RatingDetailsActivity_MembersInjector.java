/*
 * Sets the tracker field of an existing RatingDetailsActivity. injectMembers asks the provider for
 * a RatingsTracker each time it runs and passes it to the static injectTracker, which writes the
 * field directly.
 */
package com.norravia.sellerreputation.ui.detail;

import com.norravia.sellerreputation.ui.RatingsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RatingDetailsActivity_MembersInjector implements MembersInjector<RatingDetailsActivity> {
    private final Provider<RatingsTracker> trackerProvider;

    public RatingDetailsActivity_MembersInjector(Provider<RatingsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<RatingDetailsActivity> create(
            Provider<RatingsTracker> trackerProvider) {
        return new RatingDetailsActivity_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(RatingDetailsActivity instance) {
        // The provider is called once per injection; whether the same tracker comes back each time
        // depends on how RatingsTracker is bound.
        injectTracker(instance, trackerProvider.get());
    }

    @InjectedFieldSignature("com.norravia.sellerreputation.ui.detail.RatingDetailsActivity.tracker")
    public static void injectTracker(RatingDetailsActivity instance, RatingsTracker tracker) {
        // A direct field write, so tracker must stay non-private and visible in this package; the
        // annotation above records which field this sets.
        instance.tracker = tracker;
    }
}
