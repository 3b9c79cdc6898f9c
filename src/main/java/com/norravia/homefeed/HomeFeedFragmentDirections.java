/*
 * Builds the navigation action from the home feed to search results, carrying three optional
 * arguments. actionSearchResult returns an action with no arguments set. Chained setters record
 * values in a map keyed by argument name. getArguments turns that map into a Bundle that contains
 * every key, with null for any key that was never set. getActionId supplies the target action id
 * from another module's R class. equals and hashCode compare argument values and the action id.
 */
package com.norravia.homefeed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFeedFragmentDirections {
  private HomeFeedFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResult actionSearchResult() {
    return new ActionSearchResult();
  }

  public static class ActionSearchResult implements NavDirections {
    /**
     * Raw map from argument name to value. A key stored with a null value counts as present, which
     * equals treats as different from a key that is absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResult() {
    }

    @NonNull
    public ActionSearchResult setLastSeenId(@Nullable Integer lastSeenId) {
      // Storing null still adds the key, so containsKey becomes true even when the value is null.
      this.arguments.put("last_seen_id", lastSeenId);
      return this;
    }

    @NonNull
    public ActionSearchResult setCampaignSource(@Nullable String campaignSource) {
      this.arguments.put("campaign_source", campaignSource);
      return this;
    }

    @NonNull
    public ActionSearchResult setObservedSearchId(@Nullable String observedSearchId) {
      this.arguments.put("observed_search_id", observedSearchId);
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("last_seen_id")) {
        Integer lastSeenId = (Integer) arguments.get("last_seen_id");
        // Integer does not implement Parcelable, so this branch is taken only for a null value. A
        // non-null Integer goes to putSerializable because Integer is Serializable.
        if (Parcelable.class.isAssignableFrom(Integer.class) || lastSeenId == null) {
          __result.putParcelable("last_seen_id", (Parcelable) Parcelable.class.cast(lastSeenId));
        } else if (Serializable.class.isAssignableFrom(Integer.class)) {
          __result.putSerializable("last_seen_id", (Serializable) Serializable.class.cast(lastSeenId));
        } else {
          throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written even when unset, so the receiver always finds it. For example, after
        // only setCampaignSource("x") the bundle holds last_seen_id = null, campaign_source = "x"
        // and observed_search_id = null.
        __result.putSerializable("last_seen_id", null);
      }
      if (arguments.containsKey("campaign_source")) {
        String campaignSource = (String) arguments.get("campaign_source");
        __result.putString("campaign_source", campaignSource);
      } else {
        __result.putString("campaign_source", null);
      }
      if (arguments.containsKey("observed_search_id")) {
        String observedSearchId = (String) arguments.get("observed_search_id");
        __result.putString("observed_search_id", observedSearchId);
      } else {
        __result.putString("observed_search_id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return pl.norravia.cee.R.id.action_search_result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Integer getLastSeenId() {
      return (Integer) arguments.get("last_seen_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCampaignSource() {
      return (String) arguments.get("campaign_source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getObservedSearchId() {
      return (String) arguments.get("observed_search_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchResult that = (ActionSearchResult) object;
      // Presence is checked separately from the value. An action after setLastSeenId(null) is
      // therefore not equal to one where the setter was never called, although both return null
      // from the getter.
      if (arguments.containsKey("last_seen_id") != that.arguments.containsKey("last_seen_id")) {
        return false;
      }
      if (getLastSeenId() != null ? !getLastSeenId().equals(that.getLastSeenId()) : that.getLastSeenId() != null) {
        return false;
      }
      if (arguments.containsKey("campaign_source") != that.arguments.containsKey("campaign_source")) {
        return false;
      }
      if (getCampaignSource() != null ? !getCampaignSource().equals(that.getCampaignSource()) : that.getCampaignSource() != null) {
        return false;
      }
      if (arguments.containsKey("observed_search_id") != that.arguments.containsKey("observed_search_id")) {
        return false;
      }
      if (getObservedSearchId() != null ? !getObservedSearchId().equals(that.getObservedSearchId()) : that.getObservedSearchId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each field contributes 0 when null, and the fields are combined with multiplier 31. With
      // nothing set the result is 31·31·31·31 + actionId = 923521 + actionId. Presence is not
      // hashed, so objects that differ only in presence share a hash; equal objects still hash
      // alike.
      result = 31 * result + (getLastSeenId() != null ? getLastSeenId().hashCode() : 0);
      result = 31 * result + (getCampaignSource() != null ? getCampaignSource().hashCode() : 0);
      result = 31 * result + (getObservedSearchId() != null ? getObservedSearchId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchResult(actionId=" + getActionId() + "){"
          + "lastSeenId=" + getLastSeenId()
          + ", campaignSource=" + getCampaignSource()
          + ", observedSearchId=" + getObservedSearchId()
          + "}";
    }
  }
}
