/*
 * Shows an optional gray-out panel whose text and upgrade button come from a GrayOutProvider. The
 * constructor inflates the layout into this view, onFinishInflate finds the two child views, and
 * setProvider stores the provider; each of the last two then calls updateViews to redraw. Until
 * both child views are found, updateViews only hides the whole view when the provider is null.
 */
package com.renlario.drasatra.gray_out;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.grayout.GrayOutProvider;

import com.renlario.juicenetenterprise.R;

public class GrayOutView extends RelativeLayout implements GrayOutProvider.GrayOutHost {

    public GrayOutProvider provider;

    public TextView descriptionView;
    public TextView upgradeButton;

    public GrayOutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.gray_out_view, this);
    }

    public final void setViewVisible(View view, boolean visible) {
        // Maps true to VISIBLE and false to GONE, so hidden parts take no space in the layout.
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void updateViews() {
        if (provider == null) {
            setVisibility(GONE);
        } else if (upgradeButton != null && descriptionView != null) {
            // The panel follows hasContent, while the label and the button follow hasLabel and
            // hasUrl on their own.
            setViewVisible(this, provider.hasContent());
            setViewVisible(descriptionView, provider.hasLabel());
            setViewVisible(upgradeButton, provider.hasUrl());
            if (provider.getLabel() != null) {
                descriptionView.setText(provider.getLabel());
            } else {
                // Clearing the text keeps a label from an earlier provider from showing.
                descriptionView.setText("");
            }
            if (provider.getUrl() != null) {
                // Opens the provider's URL when the upgrade button is tapped.
                upgradeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read again at tap time, so it reflects the provider as it is
                        // when tapped, not when the listener was set.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(provider.getUrl()));
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    public void setProvider(GrayOutProvider provider) {
        this.provider = provider;
        updateViews();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        descriptionView = findViewById(R.id.description);
        upgradeButton = findViewById(R.id.upgrade_btn);
        updateViews();
    }
}
