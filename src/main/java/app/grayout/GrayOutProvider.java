/*
 * Holds the latest command response for a gray-out overlay and reports what it can display: a
 * non-empty message, a non-empty URL that URLUtil accepts, or both. setData replaces the response
 * and makes an attached host redraw, so any host set here must be a GrayOutView.
 */
package app.grayout;

import android.webkit.URLUtil;

import app.box.cache.ChargerSettings;

import com.renlario.drasatra.gray_out.GrayOutView;

public class GrayOutProvider implements GrayOutTarget {

  public ChargerSettings.CommandResponse data;
  public GrayOutHost target;

  public String getLabel() {
    if (data == null) {
      return null;
    }
    return data.message;
  }

  public String getUrl() {
    if (data == null) {
      return null;
    }
    return data.activationUrl;
  }

  public boolean hasContent() {
    return data != null && (
      hasLabel() || hasUrl()
    );
  }

  public boolean hasLabel() {
    return data != null &&
        data.message != null &&
        !data.message.isEmpty();
  }

  public boolean hasUrl() {
    return data != null &&
      data.activationUrl != null &&
      !data.activationUrl.isEmpty() &&
      URLUtil.isValidUrl(data.activationUrl);
  }

  public void setData(ChargerSettings.CommandResponse data) {
    this.data = data;

    if (this.target != null) {
      ((GrayOutView)this.target).updateViews();
    }
  }
}
