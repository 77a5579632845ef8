/*
 * Android fragment that shows three add-car choices and acts as the SelectCarView for its
 * presenter. Button taps go through the listener classes to the presenter, whose calls come back
 * here as dialogs, a progress dialog or activity launches. A VIN arrives as a sticky VinRecognized
 * event while the fragment is registered with EventBus between onStart and onStop, and it is
 * handed to presenter.decodeVin. The presenter must be supplied through setPresenter; onResume
 * reattaches this view and onDestroy drops it.
 */
package app.selectcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.client.core.binding.SelectNewCarBinding;
import app.box.cache.CarModel;
import app.vin.scan2.VinRecognized;
import app.vin.scan2.OpenVinScanner;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.AddCarActivity;
import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectNewCarFragment extends Fragment implements SelectCarView {

    public static final int DEFAULT_INDEX = 0;
    public SelectNewCarBinding binding;
    public SelectCarPresenter presenter;
    public ProgressDialog progress;

    /**
     * Reads the box id from the fragment arguments, or returns an empty string when none were set.
     * Both launched activities receive it as box.id.
     */
    public final String getBoxId() {
        if (getArguments() != null) {
            return getArguments().getString("box.id");
        }
        return "";
    }

    @Override // app.selectcar.SelectCarView
    public void hideLoadingIndicator() {
        // Relies on showLoadingIndicator having created progress; the presenter hides it only
        // after showing it within the same decode.
        progress.dismiss();
    }

    @Override // app.core.LoadingView
    public void showErrorMessage(String message) {
    }

    @Override // app.selectcar.SelectCarView
    public void showLoadError(String message) {
        // The error dialog cannot be cancelled by back or outside taps, so only OK closes it.
        AlertDialog.Builder builder = new AlertDialogBuilder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.error_load_vpic_info));
        builder.setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE);
        builder.create().show();
    }

    @Override // app.selectcar.SelectCarView
    public void showLoadingIndicator() {
        // Each call creates a new dialog and replaces the field, so only the latest one can be
        // dismissed later.
        progress = new ProgressDialog(getActivity(), R.style.AlertDialogTheme);
        progress.setMessage(getString(R.string.please_wait));
        progress.show();
    }

    @Override // app.selectcar.SelectCarView
    public void showManualAddDialog() {
        AlertDialog.Builder builder = new AlertDialogBuilder(getActivity());
        // The only button calls presenter.onManualAddClicked, which opens the choose-car screen
        // when the fragment is attached, then closes the dialog.
        builder.setMessage(getString(R.string.unable_to_find_the_car_in_ev_database_text)).setPositiveButton(getString(R.string.add_car_provide_info_manually_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onManualAddClicked();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override // app.selectcar.SelectCarView
    public void startAddCar(CarModel carModel) {
        Activity activity = getActivity();
        String boxId = getBoxId();
        Intent intent = new Intent(activity, AddCarActivity.class);
        intent.putExtra("box.id", boxId);
        intent.putExtra("car_model_id", carModel.modelId);
        // The model is sent both as an id and as a whole extra, which putExtra accepts only for a
        // Serializable or Parcelable CarModel; car_id is left empty.
        intent.putExtra("car_id", "");
        intent.putExtra("car_model_info", carModel);
        // the result is delivered to the hosting activity
        activity.startActivityForResult(intent, 360);
    }

    @Override // app.selectcar.SelectCarView
    public boolean isActive() {
        return isAdded();
    }

    @Override // app.selectcar.SelectCarView
    public void openChooseCarScreen() {
        String boxId = getBoxId();
        Intent intent = new Intent(getActivity(), ChooseCarActivity.class);
        intent.putExtra("box.id", boxId);
        // Started from the fragment rather than the activity, so the result for this request comes
        // back to this fragment.
        startActivityForResult(intent, 359);
    }

    @Override // app.selectcar.SelectCarView
    public void postAddCarEvent() {
        // Posting on the default EventBus leaves the scanner launch to whatever subscribes to
        // OpenVinScanner.
        EventBus.getDefault().post(new OpenVinScanner(getActivity(), true, false));
    }

    @Override // app.selectcar.SelectCarView
    public void showCarChooser(ArrayList<CarModel> arrayList, String vin) {
        AlertDialog.Builder builder = new AlertDialogBuilder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.select_vehicle));
        View inflate = getLayoutInflater().inflate(R.layout.list_chooser_car, null);
        // Cancel just closes the dialog. Picking a row goes through CarSelectListener to
        // presenter.onCarSelected, which starts the add-car screen and finishes the activity.
        builder.setNegativeButton(android.R.string.cancel, NoOpDialogListener.INSTANCE);
        builder.setView(inflate);
        ListView listView = inflate.findViewById(R.id.cars_listview);
        CarListAdapter carListAdapter = new CarListAdapter(getActivity(), 0, arrayList);
        listView.setAdapter(carListAdapter);
        listView.setOnItemClickListener(new CarSelectListener(this, carListAdapter, vin));
        builder.create().show();
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_select_new_car, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.btn_add_car_by_manually;
        Button manualButton = view.findViewById(R.id.btn_add_car_by_manually);
        if (manualButton != null) {
            missingId = R.id.btn_add_car_by_vin;
            Button vinButton = view.findViewById(R.id.btn_add_car_by_vin);
            if (vinButton != null) {
                missingId = R.id.btn_add_car_later;
                Button laterButton = view.findViewById(R.id.btn_add_car_later);
                if (laterButton != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new SelectNewCarBinding(root, manualButton, vinButton, laterButton);
                    return root;
                }
            }
        }
        // Reached when a button is missing, and missingId then names the first absent one in check
        // order. For example, it names the VIN button when only the manual button was found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.app.Fragment
    public void onDestroy() {
        // Dropping the view makes the presenter's later callbacks, such as a lookup finishing
        // after destruction, skip every view call.
        SelectCarPresenter selectCarPresenter = presenter;
        if (selectCarPresenter != null) {
            selectCarPresenter.dropView();
        }
        super.onDestroy();
    }

    private VinRecognized lastHandledVin;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VinRecognized vinRecognized) {
        // The sticky event stays for AddCarActivity, which removes it; the same event delivered
        // again on a later onStart is not decoded again.
        if (vinRecognized == lastHandledVin) {
            return;
        }
        // The check compares object identity, so a new event carrying the same VIN is decoded
        // again. presenter must already be set when an event arrives.
        lastHandledVin = vinRecognized;
        presenter.decodeVin(vinRecognized.getVin());
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        SelectCarPresenter selectCarPresenter = presenter;
        // Reattaching on every resume keeps the presenter pointing at this fragment instance.
        if (selectCarPresenter != null) {
            selectCarPresenter.attachView(this);
        }
    }

    @Override // android.app.Fragment
    public void onStart() {
        super.onStart();
        // Registering delivers any pending sticky VinRecognized at once on the main thread;
        // unregistering in onStop stops events while the fragment is not started.
        EventBus.getDefault().register(this);
    }

    @Override // android.app.Fragment
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override // android.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // binding is set in onCreateView, which runs before this callback.
        binding.vinButton.setOnClickListener(new VinAddClickListener(this));
        binding.manualButton.setOnClickListener(new ManualAddClickListener(this));
        binding.laterButton.setOnClickListener(new AddLaterClickListener(this));
    }

    @Override // app.core.LoadingView
    public void setPresenter(SelectCarPresenter obj) {
        presenter = obj;
    }

    @Override // app.selectcar.SelectCarView
    public void finish() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
