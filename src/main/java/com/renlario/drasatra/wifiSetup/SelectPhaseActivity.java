/*
 * Builds a phase list, a save button and a loading panel in code. binding pairs the loading panel
 * with the content, so loadBoxInfo can show one and hide the other. The box comes from the device
 * store by the "box.id" extra. Its fetched state reaches SelectPhaseLoadCallback, while row taps
 * and saving go to PhaseItemClickListener and SelectPhaseSaveClickListener, each given this
 * activity. PhaseAdapter.selectedPosition is the selection that getView renders.
 */
package com.renlario.drasatra.wifiSetup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.box.cache.Connection;
import app.core.BaseApplication2;
import app.util.views.LoadingViewBinding;
import app.wifisetup.handlers.BaseSetupActivity;
import app.wifisetup.handlers.PhaseItemClickListener;
import app.wifisetup.handlers.SelectPhaseLoadCallback;
import app.wifisetup.handlers.SelectPhaseSaveClickListener;

import com.renlario.juicenetenterprise.R;

/**
 * Lets the user say whether a new box is fed by three-phase (position 0) or single-phase
 * (position 1) power, then adds the box.
 */
public class SelectPhaseActivity extends BaseSetupActivity {

    /**
     * Lets the loading panel and the content be switched as a pair.
     */
    public static class SelectPhaseBinding {
        public final LoadingViewBinding loadingLayout;
        public final View content;

        public SelectPhaseBinding(LoadingViewBinding loadingLayout, View content) {
            this.loadingLayout = loadingLayout;
            this.content = content;
        }
    }

    /**
     * The two phase choices, with a check on the selected one.
     */
    public class PhaseAdapter extends ArrayAdapter<String> {
        /**
         * Starts at 0 until changed. getView reads it for each row, so a change shows only after
         * the list redraws, for example after notifyDataSetChanged.
         */
        public int selectedPosition = 0;

        public PhaseAdapter(Context context) {
            // simple_list_item_single_choice rows are CheckedTextViews, which the cast in getView
            // relies on. The array order fixes which choice is position 0 and which is position 1.
            super(context, android.R.layout.simple_list_item_single_choice,
                    new String[]{context.getString(R.string.three_phase_input), context.getString(R.string.single_phase_input)});
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
            // Set on every call, including recycled rows, so a reused view never keeps a stale
            // check.
            view.setChecked(position == selectedPosition);
            return view;
        }
    }

    public SelectPhaseBinding binding;
    public PhaseAdapter phaseAdapter;
    /**
     * Looked up once in onCreate. loadBoxInfo calls it without a null check, so "box.id" must name
     * a box the store holds.
     */
    public Connection box;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        box = BaseApplication2.getDeviceStore().findBox(getIntent().getStringExtra("box.id"));
        phaseAdapter = new PhaseAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(phaseAdapter);
        list.setOnItemClickListener(new PhaseItemClickListener(this));
        Button saveButton = new Button(this);
        saveButton.setText(R.string.save_text);
        saveButton.setOnClickListener(new SelectPhaseSaveClickListener(this));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(list);
        content.addView(saveButton);
        RelativeLayout loading = new RelativeLayout(this);
        loading.addView(new ProgressBar(this));
        TextView message = new TextView(this);
        loading.addView(message);
        // LoadingViewBinding gets the panel as its root, together with the message view that sits
        // inside it.
        binding = new SelectPhaseBinding(new LoadingViewBinding(loading, message), content);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Here the content_frame id is on a vertical LinearLayout rather than a FrameLayout.
        root.setId(R.id.content_frame);
        // The loading panel is added first, so it sits above the content whenever both are
        // visible.
        root.addView(loading);
        root.addView(content);
        setContentView(root);
        // Loading starts every time onCreate runs, including after a rotation.
        loadBoxInfo();
    }

    /**
     * Reads the box's current phase setting; the callback selects it.
     */
    public void loadBoxInfo() {
        binding.loadingLayout.root.setVisibility(View.VISIBLE);
        // Nothing in this class makes the content visible again; after the fetch, that is left to
        // the callback.
        binding.content.setVisibility(View.GONE);
        box.fetchChargeState(new SelectPhaseLoadCallback(this));
    }
}
