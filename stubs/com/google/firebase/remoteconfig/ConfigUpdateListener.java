// Stand-in for Firebase Remote Config's update listener (com.google.firebase:firebase-config is not served).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
  void onUpdate(ConfigUpdate configUpdate);

  void onError(FirebaseRemoteConfigException error);
}
