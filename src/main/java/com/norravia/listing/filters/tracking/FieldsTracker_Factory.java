/*
 * Makes FieldsTracker instances that pair an injected Tracker with a function, passed by the
 * caller, that returns the current fields. Unlike the other factories here it does not implement
 * Factory, because get needs that argument at call time; the Tracker comes from its Provider on
 * each get.
 */
package com.norravia.listing.filters.tracking;

import com.norravia.common.parameter.immutable.ImmutableParameterField;
import com.norravia.common.util.Tracker;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FieldsTracker_Factory {
  private final Provider<Tracker> trackerProvider;

  public FieldsTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  // The fields function is passed through unchanged; no fields are read here.
  public FieldsTracker get(Function0<? extends Map<String, ImmutableParameterField>> fields) {
    return newInstance(trackerProvider.get(), fields);
  }

  public static FieldsTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new FieldsTracker_Factory(trackerProvider);
  }

  public static FieldsTracker newInstance(Tracker tracker, Function0<? extends Map<String, ImmutableParameterField>> fields) {
    return new FieldsTracker(tracker, fields);
  }
}
