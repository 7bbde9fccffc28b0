package com.raldarel.android.senukai.data.models.other;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The home info panel's message, read by Gson from the remote config's JSON ("text", "url"). Its
 * hash is taken from the values, so a message the user closed stays closed across launches.
 */
public final class InfoPanelMessage {

  private final String text;
  @Nullable private final String url;

  public InfoPanelMessage(String text, @Nullable String url) {
    this.text = text;
    this.url = url;
  }

  public String getText() {
    return text;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  /** A message without text has nothing to show on the panel. */
  public boolean isValid() {
    return text != null && !text.trim().isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoPanelMessage)) {
      return false;
    }
    InfoPanelMessage that = (InfoPanelMessage) o;
    return Objects.equals(text, that.text) && Objects.equals(url, that.url);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, url);
  }
}
