/*
 * Runnable started on a new thread by the fragment's showError. It passes orderInfo to Alipay's
 * PayTask.payV2 and hands the returned map to the fragment's presenter.
 */
package app.details.di;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class PaymentRunnable implements Runnable {
  public final DeviceDetailsFragment host;
  public final String orderInfo;

  public PaymentRunnable(DeviceDetailsFragment host, String orderInfo) {
    this.host = host;
    this.orderInfo = orderInfo;
  }

  @Override
  public final void run() {
    DeviceDetailsFragment host = this.host;
    Map<String, String> payResult = new PayTask(host.getActivity()).payV2(orderInfo, true);
    // onPaymentResult runs on this background thread, not on the main thread.
    host.presenter.onPaymentResult(payResult);
  }
}
