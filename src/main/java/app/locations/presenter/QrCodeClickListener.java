/*
 * Click handler for the QR code button that forwards each click to onScanRequested, reading the
 * fragment's presenter at click time.
 */
package app.locations.presenter;

import android.view.View;

public final class QrCodeClickListener implements View.OnClickListener {

      public final DetailsFragment view;

      public QrCodeClickListener(DetailsFragment view) {
        this.view = view;
      }

      @Override
      public final void onClick(View v) {
        view.presenter.onScanRequested();
      }
    }
