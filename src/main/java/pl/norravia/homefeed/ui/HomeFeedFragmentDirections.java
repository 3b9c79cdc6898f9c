/*
 * Describes one navigation action, R.id.action_search_result, with three optional arguments.
 * ActionSearchResult collects those arguments in a map through chained setters. getArguments then
 * copies them into an Android Bundle, writing every key even when it was never set. equals and
 * hashCode compare instances by arguments and action id, and equals treats an argument set to null
 * as different from one never set.
 */
package pl.norravia.homefeed.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import pl.norravia.cee.R;

public class HomeFeedFragmentDirections {
  private HomeFeedFragmentDirections() {
  }

  /**
   * This is the only way to get an ActionSearchResult, since its constructor is private. The new
   * instance starts with no arguments set.
   */
  @NonNull
  public static ActionSearchResult actionSearchResult() {
    return new ActionSearchResult();
  }

  public static class ActionSearchResult implements NavDirections {
    /**
     * A key present in this map means that argument was set, even if it was set to null.
     * getArguments and equals both rely on containsKey to tell set from unset.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResult() {
    }

    @NonNull
    public ActionSearchResult setLastSeenId(@Nullable Integer value) {
      // Calling a setter again overwrites the earlier value. It returns this so calls can be
      // chained.
      arguments.put("last_seen_id", value);
      return this;
    }

    @NonNull
    public ActionSearchResult setCampaignSource(@Nullable String value) {
      arguments.put("campaign_source", value);
      return this;
    }

    @NonNull
    public ActionSearchResult setObservedSearchId(@Nullable String value) {
      arguments.put("observed_search_id", value);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("last_seen_id")) {
        Integer lastSeenId = (Integer) arguments.get("last_seen_id");
        // Integer is not Parcelable, so this branch runs only when the value is null:
        // setLastSeenId(null) stores a null Parcelable. Integer is Serializable, so
        // setLastSeenId(5) takes the next branch and stores 5 with putSerializable.
        if (Parcelable.class.isAssignableFrom(Integer.class) || lastSeenId == null) {
          __outBundle.putParcelable("last_seen_id", (Parcelable) Parcelable.class.cast(lastSeenId));
        } else if (Serializable.class.isAssignableFrom(Integer.class)) {
          __outBundle.putSerializable("last_seen_id", (Serializable) Serializable.class.cast(lastSeenId));
        } else {
          throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset argument still gets its key, with a null value, so the receiving side always
        // finds all three keys.
        __outBundle.putSerializable("last_seen_id", null);
      }
      if (arguments.containsKey("campaign_source")) {
        String campaignSource = (String) arguments.get("campaign_source");
        __outBundle.putString("campaign_source", campaignSource);
      } else {
        __outBundle.putString("campaign_source", null);
      }
      if (arguments.containsKey("observed_search_id")) {
        String observedSearchId = (String) arguments.get("observed_search_id");
        __outBundle.putString("observed_search_id", observedSearchId);
      } else {
        __outBundle.putString("observed_search_id", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_result;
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
      // Presence is compared before the value. So setCampaignSource(null) on one instance and no
      // call on the other makes them unequal, even though both getters return null.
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
      // Presence is not hashed, so the two cases above share a hash, which equals allows. With
      // nothing set and action id A, the hash is 1, then 31, 961, 29791, and finally 923521 + A.
      int result = 1;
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
