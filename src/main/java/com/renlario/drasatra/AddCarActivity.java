/*
 * Lets the user create a car or edit one stored on a device entry, then writes the result back.
 * onCreate reads the intent extras and treats an empty car id as a new car. A new car gets a fresh
 * CarInfo backed by the model matched in preferences; an existing car is looked up in the device
 * entry's car list. populateForm then puts each original value into its field as both text and
 * hint, so a field the user clears falls back to that value. saveCar checks the VIN, applies
 * efficiency, builds a CarModel, adds or updates it, and finishes with RESULT_OK. A model picked
 * elsewhere comes back through onActivityResult, and a scanned VIN arrives as a sticky EventBus
 * event between onStart and onStop.
 */
package com.renlario.drasatra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.core.AddCarClickListener;
import app.core.AddCarErrorListener;
import app.core.AddCarSubmitListener;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.CancelAddCarListener;
import app.core.ChooseCarClickListener;
import app.core.RateFieldUpdater;
import app.core.VinEditorActionListener;
import app.core.VinHelpClickListener;

import app.box.cache.CarInfo;
import app.box.cache.CarModel;
import app.box.cache.DeviceInfo;

import app.device.add.NumberFormats;
import app.device.add.StrictVinPattern;
import app.device.add.UnitSystem;

import app.analytics.Analytics;
import app.analytics.phases.PhaseEvent;

import app.imagepicker.AlertDialogBuilder;

import app.vin.scan2.VinRecognized;

import com.renlario.juicenetenterprise.R;

import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 添加车的活动类
 */
public class AddCarActivity extends RateFieldUpdater {

    public static final int DEFAULT_POSITION = 0;
    /**
     * The car being edited: either found by carId in the device's car list or newly created.
     * populateForm reads its stored values.
     */
    public CarInfo car;
    /**
     * Model whose modelId equals carModelId in the saved car_models list; it stays null when
     * nothing matches.
     */
    public CarModel carModel;
    /**
     * Model passed as the car_model_info extra; its fields are copied onto carModel in onCreate.
     */
    public CarModel carModelInfo;
    public String carId;
    public String carModelId;
    public EditText vinField;
    public RadioGroup phasesSwitch;
    /**
     * Set once in onCreate from whether carId is empty. It picks add or update in saveCar and how
     * onActivityResult rebuilds car.
     */
    public Boolean isExistingCar;
    public EditText descriptionField;
    public EditText batteryCapacityField;
    public EditText drivingRangeField;
    public EditText chargingRateField;

    /**
     * 读取表单数据，生成车辆对象
     * @return：一个车辆对象
     */
    public final CarModel buildCarModelFromForm() throws Exception {

        // Each numeric field is parsed from its text, or from its hint when empty. A failure shows
        // the invalid-field toast and rethrows, so saveCar returns and the activity stays open.
        CarModel model = new CarModel();
        model.modelId = this.carModelId;

        // The hint holds the car's original description, so an emptied field keeps the old value.
        if (this.hasText(descriptionField)) {
            model.description = descriptionField.getText().toString();
        } else {
            model.description = descriptionField.getHint().toString();
        }


        try {
            Double batteryKwh;
            if (this.hasText(batteryCapacityField)) {
                batteryKwh = Double.valueOf(batteryCapacityField.getText().toString());
            } else {
                batteryKwh = Double.valueOf(batteryCapacityField.getHint().toString());
            }
            // The positive check applies only to typed text; a value taken from the hint is used
            // without it. Double.valueOf trims spaces, but a field of only spaces counts as text
            // and fails to parse, which also marks the field invalid.
            if (this.hasText(batteryCapacityField) && batteryKwh <= 0) {
                throw new Exception();
            }
            // kWh to Wh by truncating cast: 75.5 gives 75500, and 0.0004 gives 0.
            model.batterySizeWh = (int) (batteryKwh * 1000);
        } catch (Exception e) {
            showInvalidField(batteryCapacityField);
            throw e;
        }


        try {
            Integer rangeKm;
            if (this.hasText(drivingRangeField)) {
                rangeKm = Integer.valueOf(drivingRangeField.getText().toString());
            } else {
                rangeKm = Integer.valueOf(drivingRangeField.getHint().toString());
            }
            if (this.hasText(drivingRangeField) && rangeKm <= 0) {
                throw new Exception();
            }
            // The entered range is divided by the unit system's conversion factor and truncated.
            // For example, with a factor of 0.5, 150 gives 300.
            model.rangeM = (int) (rangeKm / UnitSystem.load(this.getApplicationContext()).conversionFactor);
        } catch (Exception e) {
            showInvalidField(drivingRangeField);
            throw e;
        }

        try {
            Double chargingRateKw;
            if (this.hasText(chargingRateField)) {
                chargingRateKw = Double.valueOf(chargingRateField.getText().toString());
            } else {
                chargingRateKw = Double.valueOf(chargingRateField.getHint().toString());
            }
            if (this.hasText(chargingRateField) && chargingRateKw <= 0) {
                throw new Exception();
            }
            model.chargingRateW = (int) (chargingRateKw * 1000);
        } catch (Exception e) {
            showInvalidField(chargingRateField);
            throw e;
        }

        // Only the three_phase button counts; if neither button is checked, the model is saved as
        // single phase.
        if (this.phasesSwitch.getCheckedRadioButtonId() == R.id.three_phase) {
            model.threePhase = true;
        } else {
            model.threePhase = false;
        }

        model.vin = this.vinField.getText().toString();

        return model;
    }

    /**
     * 从本地保存的车型列表中查找当前车型
     */
    public final void loadSavedCarModel() {
        // A missing car_models entry yields the text "null". new JSONObject("null") throws, so
        // that case ends in the alert dialog, the same as unparsable JSON.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String carModelsString = preferences.getString("car_models", "null");
        JSONObject carModelsJson = null;
        try {
            carModelsJson = new JSONObject(carModelsString);

            List<CarModel> carModels = CarModel.parseModels(carModelsJson);
            for (CarModel model : carModels) {
                if (model.modelId.equals(this.carModelId)) {
                    this.carModel = model;
                    break;
                }
            } // 样本车辆遍历，根据id匹配车辆
        } catch (Exception e) {
            // The dialog's OK button runs CancelAddCarListener. carModel keeps whatever value it
            // had before.
            new AlertDialogBuilder(this)
                    .setTitle(R.string.cant_load_models_alert)
                    .setMessage(e.getLocalizedMessage())
                    .setPositiveButton(android.R.string.ok, new CancelAddCarListener(this))
                    .show();
        } // try
    }

    /**
     * add car页面表格，填充
     */
    public final void populateForm() {
        String description = this.car.getDescription();

        // Title and description
        getActionBar().setTitle(description);
        descriptionField = findViewById(R.id.description_field);
        // Text and hint get the same value on purpose, because buildCarModelFromForm falls back to
        // the hint when the text is empty.
        descriptionField.setHint(description);
        descriptionField.setText(description);

        // Battery capacity
        batteryCapacityField = findViewById(R.id.battery_capacity_field);
        // The same two-decimal format is used for the battery and charging fields. Double.valueOf
        // must be able to parse it back when the hint is used.
        String batteryKwhString = NumberFormats.twoDecimalsAlt.format(this.car.getBatteryKwh());

        batteryCapacityField.setHint(batteryKwhString);
        batteryCapacityField.setText(batteryKwhString);

        // Driving range
        drivingRangeField = findViewById(R.id.driving_range_field);
        // The stored range is scaled into the user's unit system for display;
        // buildCarModelFromForm divides by the conversion factor to convert it back.
        String batteryRangeString = UnitSystem.load( BaseApplication.instance).scaleInteger(this.car.getBatteryRange()).toString();

        drivingRangeField.setHint(batteryRangeString);
        drivingRangeField.setText(batteryRangeString);
        TextView drivingRangeHeader = findViewById(R.id.driving_range_header);
        drivingRangeHeader.setText(getString(R.string.driving_range));

        // Charging rate
        chargingRateField = findViewById(R.id.charging_rate_field);
        String chargingRateKwString = NumberFormats.twoDecimalsAlt.format(this.car.getChargingRateKw());

        chargingRateField.setHint(chargingRateKwString);
        chargingRateField.setText(chargingRateKwString);

        chargingRateField.setOnEditorActionListener(new VinEditorActionListener(this));

        // Universal base model
        EditText baseModel = findViewById(R.id.base_model_field);
        baseModel.setText(this.car.modelInfo.getDescription());
        baseModel.setOnClickListener(new ChooseCarClickListener(this));

        // Save button
        Button saveButton = findViewById(R.id.save_vehicle);
        saveButton.setOnClickListener(new AddCarSubmitListener(this));

        // Efficiency field, capped at 100
        this.rateField = findViewById(R.id.et_efficiency_value);
        this.fillPercentField();
        // Listener is added each time populateForm runs, including after onActivityResult, so one
        // field can end up with several identical watchers.
        this.rateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String carEfficiencyStr = rateField.getText().toString();
                try {
                    // Values above 100 are replaced with "100". The setText call fires this
                    // watcher again, but "100" is not above 100, so the recursion stops after one
                    // round.
                    if (!carEfficiencyStr.equals("") && Double.parseDouble(carEfficiencyStr) > 100.0) {
                    rateField.setText("100");
                    }
                } catch (NumberFormatException e) {
                    // Partial input such as "." or "-" is left as typed.
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Input phase field
        this.phasesSwitch = findViewById(R.id.input_phases_switch);
        RadioButton threePhaseButton = findViewById(R.id.three_phase);

        // A null stored phase setting falls back to the model's default. saveCar repeats this
        // fallback to detect a change.
        Boolean isThreePhase = this.car.threePhaseInput;
        if (isThreePhase == null) {
            isThreePhase = this.car.modelInfo.isThreePhase();
        }

        // Unchecking the three-phase button does not check the other one, so the group may have no
        // selection.
        if (isThreePhase) {
            threePhaseButton.setChecked(true);
        } else {
            threePhaseButton.setChecked(false);
        }

        // Input vin
        this.vinField = this.findViewById(R.id.et_vin_number);
        // The VIN is shown only when the car has a non-empty one, so the field otherwise keeps any
        // typed or scanned text.
        if (this.vinField != null && !this.car.getVin().equals("")) {
            this.vinField.setText(this.car.getVin());
        }
        View bt_vinDetails = this.findViewById(R.id.vin_details);
        bt_vinDetails.setOnClickListener(VinHelpClickListener.INSTANCE);

        // VIN scan
        View bt_vinScan = this.findViewById(R.id.vin_scan);
        bt_vinScan.setOnClickListener(new AddCarClickListener(this));
    }

    /**
     * Null text and zero length both count as empty; whitespace counts as text.
     */
    public final boolean hasText(EditText view) {
        return view.getText() != null && view.getText().length() != 0;
    }

    public final void showInvalidField(EditText view) {
        Toast.makeText(AddCarActivity.this,
                R.string.add_car_invalid_field_value_alert,
                Toast.LENGTH_SHORT).show();
        // The keyboard is requested only when the field actually took focus.
        if (view.requestFocus()) {
            AddCarActivity.this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * 保存车辆信息
     */
    public final void saveCar() {
        /* vin验证信息，空值视为有效 */
        if (StrictVinPattern.instance == null) {
            // Creates the shared StrictVinPattern instance when absent, before its static pattern
            // is used.
            StrictVinPattern.instance = new StrictVinPattern();
        }
        final String vin = this.vinField.getText().toString();
        Matcher matcher = StrictVinPattern.pattern.matcher(vin);
        // An empty VIN passes; a non-empty one must match the whole pattern, or saving stops with
        // the VIN field marked.
        if (!vin.isEmpty() && !matcher.matches()) {
            showInvalidField(this.vinField);
            return;
        }

        // Efficiency is applied to the device info before the car form is validated. A later
        // invalid field therefore still leaves the efficiency change in place.
        if (drasaTra.getCharge() != null) {
            if (null != rateField) {
                String carEfficiencyStr = rateField.getText().toString();
                if (!carEfficiencyStr.isEmpty()) {
                    double carEfficiency;
                    try {
                        carEfficiency = Double.parseDouble(carEfficiencyStr);
                    } catch (NumberFormatException e) {
                        // Partial input such as "." leaves the device value unchanged, as 0 does.
                        carEfficiency = 0;
                    }
                    // Zero and unparsable input leave the device value alone; otherwise the
                    // percentage is stored as a fraction, so 85 becomes 0.85.
                    if (carEfficiency != 0) {
                        DeviceInfo dev = drasaTra.getCharge();
                        dev.efficiency = carEfficiency / 100;
                        drasaTra.updateInfo(dev);
                    }
                }
            }
        }

        CarModel model;

        try {
            model = this.buildCarModelFromForm();
        } catch (Exception e) {
            return;
        }

        // New cars go through addCar with an error listener. Existing cars keep their carId and
        // are sent through updateCar with no listener.
        if (!this.isExistingCar) {
            drasaTra.addCar(model, new AddCarErrorListener(this));
        } else {
            model.carId = this.car.carId;
            drasaTra.updateCar(model,null);
        }
        // 车辆相数变化时上报统计
        if (model.isThreePhase() != (this.car.threePhaseInput == null ?
                        this.car.modelInfo.isThreePhase() : this.car.threePhaseInput)) {
            // Reached only when the saved phase differs from the car's previous one, taken as
            // threePhaseInput or, when that is null, the model's default. The event names the new
            // phase.
            if (model.isThreePhase()) {
                Analytics.getInstance().track(new PhaseEvent("Car_three_phase"));
            } else {
                Analytics.getInstance().track(new PhaseEvent("Car_one_phase"));
            }
        }


        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 359 with RESULT_OK is handled; loadSavedCarModel resolves the returned
        // model id to carModel.
        if (requestCode == 359) {
            if (resultCode == RESULT_OK) {
                this.carModelId = data.getStringExtra("result_model_key");
                this.loadSavedCarModel();

                if (!this.isExistingCar) {
                    // A new car just swaps its model, keeping any values entered so far in the
                    // form fields.
                    this.car.modelInfo = this.carModel;
                } else {
                    String description = null;
                    if (this.descriptionField.getText().length() > 0) {
                        description = this.descriptionField.getText().toString();
                    } else if(this.descriptionField.getHint().length() > 0) {
                        description = this.descriptionField.getHint().toString();
                    }
                    String vin = null;
                    if (this.vinField.getText().length() > 0) {
                        vin = this.vinField.getText().toString();
                    }
                    // An existing car is rebuilt with the same carId and the new model. The
                    // description comes from the text or, failing that, the hint. The VIN is kept
                    // only if typed, and the four null arguments drop the other stored values.
                    this.car = new CarInfo(this.car.carId,
                            this.carModelId,
                            description,
                            null,
                            null,
                            null,
                            null,
                            vin,
                            this.carModel);
                }

                // Repopulating also resets the title, fields and listeners from the rebuilt car.
                this.populateForm();
            }
        }
    }

    /**
     * 页面加载
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);

        // Set up
        Intent intent = this.getIntent();
        String deviceId = intent.getStringExtra("box.id");
        this.carModelId = intent.getStringExtra("car_model_id");
        this.carId = intent.getStringExtra("car_id");
        this.drasaTra = BaseApplication2.getDeviceStore().findBox(deviceId);

        // An empty car_id extra means adding a new car; any other value means editing that car.
        if (this.carId.length() == 0) {
            this.isExistingCar = false;
        } else {
            this.isExistingCar = true;
        }

        // Load from prefs
        if (!this.isExistingCar) {
            this.loadSavedCarModel();
            // Without a matching saved model, onCreate stops early: the form is not populated and
            // the action bar is not set up.
            if (this.carModel == null) {
                return;
            }
        }

        // Load from device info
        if (this.isExistingCar) {
            // Linear search of the device's car list by carId; an unknown id shows a toast and
            // closes the activity.
            List<CarInfo> carList = this.drasaTra.getCharge().cars;

            for (CarInfo car : carList) {
                if (this.carId.equals(car.carId)) {
                    this.car = car;
                    break;
                }
            }
            if (this.car == null) {
                Toast.makeText(AddCarActivity.this,
                        R.string.cant_find_car_alert,
                        Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
        } else {
            this.car = new CarInfo();
            // Fields from the optional car_model_info extra overwrite the matched model's id,
            // name, year and VIN.
            if (getIntent().getSerializableExtra("car_model_info") != null) {
                carModelInfo = (CarModel) getIntent().getSerializableExtra("car_model_info");
                carModel.modelId = carModelInfo.modelId;
                carModel.model = carModelInfo.model;
                carModel.year = carModelInfo.year.intValue();
                carModel.vin = carModelInfo.getVin();
            }
            this.car.modelInfo = this.carModel;
        }

        if (this.isExistingCar) {
            // For an existing car, the model id in the car overrides the one from the intent.
            this.carModelId = this.car.modelId;
        }

        this.populateForm();

        /* actionBar相关之设置 */
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 接收到将相关的扫描结果
     * @param vinEvent：vin结果来自VinRecognized
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(VinRecognized vinEvent) {
        // Removing the sticky event stops it from being delivered again at the next register in
        // onStart.
        EventBus.getDefault().removeStickyEvent(vinEvent);
        this.vinField.setText(vinEvent.getVin());
    }

    /**
     * 处理actionBar返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button closes with RESULT_CANCELED, leaving the car unchanged.
                this.setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Register here and unregister in onStop, so a VIN posted while stopped is delivered as a
        // sticky event on the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
