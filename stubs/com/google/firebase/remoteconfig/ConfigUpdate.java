// Stand-in for Firebase Remote Config's real-time update (com.google.firebase:firebase-config is not served).
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
  public abstract Set<String> getUpdatedKeys();

  public static ConfigUpdate create(Set<String> updatedKeys) {
    return new ConfigUpdate() {
      @Override
      public Set<String> getUpdatedKeys() {
        return updatedKeys;
      }
    };
  }
}
