/*
 * Click handler that hands the tap straight to AddCarActivity.saveCar, where all the work happens;
 * the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.renlario.drasatra.AddCarActivity;

public final class AddCarSubmitListener implements View.OnClickListener {
    public final AddCarActivity addCarActivity;

    public AddCarSubmitListener(AddCarActivity addCarActivity) {
        this.addCarActivity = addCarActivity;
    }

    @Override
    public final void onClick(View view) {
        this.addCarActivity.saveCar();
    }
}
