/*
 * Click handler that opens ChooseCarActivity for a result, passing the id of the add-car screen's
 * drasaTra under box.id and is_for_result set to true.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.renlario.drasatra.AddCarActivity;
import com.renlario.drasatra.ChooseCarActivity;

public final class ChooseCarClickListener implements View.OnClickListener {
    public final AddCarActivity addCarActivity;

    public ChooseCarClickListener(AddCarActivity addCarActivity) {
        this.addCarActivity = addCarActivity;
    }

    @Override
    public final void onClick(View view) {
        AddCarActivity activity = this.addCarActivity;
        String id = activity.drasaTra.getId();
        Intent intent = new Intent(activity, ChooseCarActivity.class);
        intent.putExtra("box.id", id);
        intent.putExtra("is_for_result", true);
        // The choice returns to this activity's onActivityResult tagged with request code 359.
        activity.startActivityForResult(intent, 359);
    }
}
