/*
 * Navigation directions from the observed tabs screen. actionSearchResultFavorite() starts a
 * builder that holds an optional last seen id, campaign source and observed search id in a map.
 * The Navigation library reads the builder's action id and argument Bundle when navigating.
 * Setters record keys in the map and getters read them back. equals, hashCode, toString and
 * getArguments all derive from the same three keys plus the action id.
 */
package pl.velvolin.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import pl.norravia.cee.R;

public class FlutterObservedTabsFragmentDirections {
  private FlutterObservedTabsFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResultFavorite actionSearchResultFavorite() {
    return new ActionSearchResultFavorite();
  }

  public static class ActionSearchResultFavorite implements NavDirections {
    /**
     * Raw map from argument name to value; a key is present once its setter has run, even with
     * null, and that presence matters to equals().
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResultFavorite() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSearchResultFavorite that = (ActionSearchResultFavorite) object;
      // Presence is compared as well as value, so a builder given setLastSeenId(null) is not equal
      // to one never given that id, although both return null from getLastSeenId() and produce the
      // same Bundle.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // Uses only values, not key presence, so the two builders above hash alike; that is allowed,
      // because equal hashes need not imply equals.
      int result = 1;
      result = 31 * result + (getLastSeenId() != null ? getLastSeenId().hashCode() : 0);
      result = 31 * result + (getCampaignSource() != null ? getCampaignSource().hashCode() : 0);
      result = 31 * result + (getObservedSearchId() != null ? getObservedSearchId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchResultFavorite(actionId=" + getActionId() + "){"
          + "lastSeenId=" + getLastSeenId()
          + ", campaignSource=" + getCampaignSource()
          + ", observedSearchId=" + getObservedSearchId()
          + "}";
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("last_seen_id")) {
        Integer lastSeenId = (Integer) arguments.get("last_seen_id");
        // Integer does not implement Parcelable, so this branch is taken only for a null id,
        // storing null via putParcelable. A non-null id falls to the Serializable branch, since
        // Integer is Serializable, and the final else is never reached for Integer.
        if (Parcelable.class.isAssignableFrom(Integer.class) || lastSeenId == null) {
          __result.putParcelable("last_seen_id", (Parcelable) Parcelable.class.cast(lastSeenId));
        } else if (Serializable.class.isAssignableFrom(Integer.class)) {
          __result.putSerializable("last_seen_id", (Serializable) Serializable.class.cast(lastSeenId));
        } else {
          throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // An unset id is still written as null, as are the unset strings below, so the Bundle
        // always carries all three keys.
        __result.putSerializable("last_seen_id", null);
      }
      if (arguments.containsKey("campaign_source")) {
        String campaignSource = (String) arguments.get("campaign_source");
        __result.putString("campaign_source", campaignSource);
      }
      else {
        __result.putString("campaign_source", null);
      }
      if (arguments.containsKey("observed_search_id")) {
        String observedSearchId = (String) arguments.get("observed_search_id");
        __result.putString("observed_search_id", observedSearchId);
      }
      else {
        __result.putString("observed_search_id", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCampaignSource() {
      return (String) arguments.get("campaign_source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Integer getLastSeenId() {
      return (Integer) arguments.get("last_seen_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getObservedSearchId() {
      return (String) arguments.get("observed_search_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchResultFavorite setCampaignSource(@Nullable String campaignSource) {
      this.arguments.put("campaign_source", campaignSource);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchResultFavorite setLastSeenId(@Nullable Integer lastSeenId) {
      // Stores null as a real entry, which getArguments() then writes through the null branch
      // above.
      this.arguments.put("last_seen_id", lastSeenId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchResultFavorite setObservedSearchId(@Nullable String observedSearchId) {
      this.arguments.put("observed_search_id", observedSearchId);
      return this;
    }

    @Override
    public int getActionId() {
      // Fixed resource id of the navigation action; it takes part in equals and hashCode even
      // though every instance returns the same value.
      return R.id.action_search_result_favorite;
    }
  }
}
