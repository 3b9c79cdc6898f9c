package com.norravia.delivery.webview.pub;

public final class R {
  private R() {
  }
}
