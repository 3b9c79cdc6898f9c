/*
 * Describes one navigation action, with its two optional arguments, for the Navigation library.
 * The static actionSearchResultFavorite() call returns a fresh ActionSearchResultFavorite. Chained
 * setters record values in a map. getArguments() then turns them into a Bundle for the action id.
 * The map tracks which arguments were set at all, separately from their values, and equals relies
 * on that distinction.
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

public class ObservedTabsFragmentDirections {
  private ObservedTabsFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResultFavorite actionSearchResultFavorite() {
    return new ActionSearchResultFavorite();
  }

  public static class ActionSearchResultFavorite implements NavDirections {
    /**
     * Holds only the keys a setter has stored, so containsKey tells an explicit null apart from an
     * argument that was never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResultFavorite() {
    }

    @NonNull
    public ActionSearchResultFavorite setLastSeenId(@Nullable Integer lastSeenId) {
      this.arguments.put("last_seen_id", lastSeenId);
      return this;
    }

    @NonNull
    public ActionSearchResultFavorite setCampaignSource(@Nullable String campaignSource) {
      this.arguments.put("campaign_source", campaignSource);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Integer is not Parcelable, so the first branch runs only for an explicit null. For
      // example, setLastSeenId(5) stores 5 with putSerializable, while setLastSeenId(null) stores
      // null with putParcelable.
      if (arguments.containsKey("last_seen_id")) {
        Integer lastSeenId = (Integer) arguments.get("last_seen_id");
        if (Parcelable.class.isAssignableFrom(Integer.class) || lastSeenId == null) {
          __result.putParcelable("last_seen_id", (Parcelable) Parcelable.class.cast(lastSeenId));
        } else if (Serializable.class.isAssignableFrom(Integer.class)) {
          __result.putSerializable("last_seen_id", (Serializable) Serializable.class.cast(lastSeenId));
        } else {
          throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset id still gets a null entry under the key, so readers of the Bundle always find
        // the key present.
        __result.putSerializable("last_seen_id", null);
      }
      if (arguments.containsKey("campaign_source")) {
        String campaignSource = (String) arguments.get("campaign_source");
        __result.putString("campaign_source", campaignSource);
      } else {
        __result.putString("campaign_source", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id that the navigation graph uses to find this action; it is constant for
      // every instance.
      return R.id.action_search_result_favorite;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchResultFavorite that = (ActionSearchResultFavorite) object;
      // A null set by a setter and a key that was never set count as different here, even though
      // both getters return null.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Presence of a key is not mixed in, so an explicit null and an unset argument hash alike;
      // this stays consistent with equals, which only splits equal hashes further.
      result = 31 * result + (getLastSeenId() != null ? getLastSeenId().hashCode() : 0);
      result = 31 * result + (getCampaignSource() != null ? getCampaignSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchResultFavorite(actionId=" + getActionId() + "){"
          + "lastSeenId=" + getLastSeenId()
          + ", campaignSource=" + getCampaignSource()
          + "}";
    }
  }
}
