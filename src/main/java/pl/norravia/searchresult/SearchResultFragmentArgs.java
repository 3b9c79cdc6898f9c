package pl.norravia.searchresult;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The search result destination's arguments (the home graph's searchResult): each is nullable and
 * defaults to null when the bundle lacks it, as a bundle handed back by the search suggestions does.
 */
public class SearchResultFragmentArgs implements NavArgs {
  @Nullable
  private final Integer lastSeenId;

  @Nullable
  private final String campaignSource;

  private SearchResultFragmentArgs(@Nullable Integer lastSeenId, @Nullable String campaignSource) {
    this.lastSeenId = lastSeenId;
    this.campaignSource = campaignSource;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static SearchResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(SearchResultFragmentArgs.class.getClassLoader());
    return new SearchResultFragmentArgs((Integer) bundle.get("last_seen_id"),
        bundle.getString("campaign_source"));
  }

  @Nullable
  public Integer getLastSeenId() {
    return lastSeenId;
  }

  @Nullable
  public String getCampaignSource() {
    return campaignSource;
  }
}
