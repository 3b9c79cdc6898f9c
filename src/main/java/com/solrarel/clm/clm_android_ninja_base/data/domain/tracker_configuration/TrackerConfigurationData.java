/*
 * Holds per-tracker settings: three booleans, all false until set, and an optional org.json
 * JSONObject of extra data. The default* methods and setExtra write the values; the should*
 * methods and getExtra read them back.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration;

import org.json.JSONObject;

public class TrackerConfigurationData {

	private boolean useLogs;
	private boolean defaultTrackEvent;
	private boolean defaultUseParameter;
	/**
	 * Null until setExtra is called; the same object is stored and returned.
	 */
	private JSONObject extra;

	public void defaultTrackEvent(boolean defaultTrackEvent) {
		this.defaultTrackEvent = defaultTrackEvent;
	}

	/**
	 * Despite its name, this sets useLogs, which shouldUseLogs reads.
	 */
	public void defaultUseLogs(boolean useLogs) {
		this.useLogs = useLogs;
	}

	public void defaultUseParameter(boolean useParameter) {
		this.defaultUseParameter = useParameter;
	}

	public JSONObject getExtra() {
		return extra;
	}

	public void setExtra(JSONObject extra) {
		this.extra = extra;
	}

	public boolean shouldByDefaultTrackEvent() {
		return defaultTrackEvent;
	}

	public boolean shouldByDefaultUseParameter() {
		return defaultUseParameter;
	}

	public boolean shouldUseLogs() {
		return useLogs;
	}

	@Override
	public String toString() {
		return "TrackerConfigurationData{" +
				"defaultTrackEvent=" + defaultTrackEvent +
				", defaultUseParameter=" + defaultUseParameter +
				", useLogs=" + useLogs +
				", extra=" + extra +
				'}';
	}
}
