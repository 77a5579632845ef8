package com.renlario.drasatra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.box.cache.Connection;
import app.device.add.AsyncResult;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.juicenetenterprise.R;

/**
 * Shows why a box can't be reached, with a button for the action that can fix it: pairing again
 * or setting a password.
 */
public class ErrorView extends LinearLayout {

    public interface Listener {
        void onRequestFinished();
    }

    public static final int defaultCode = 0;

    public TextView messageView;
    public Button actionButton;
    public Connection box;
    /**
     * Another message owning this view; while set, the box's own errors are not shown.
     */
    public String override;
    public Runnable action;
    /**
     * Runs when an error dialog is closed; without one the activity finishes.
     */
    public Runnable dismissAction;
    public AsyncResult<String> pendingRequest;
    public Listener listener;

    public final Runnable repairAction = new Runnable() {
        @Override
        public void run() {
            startForBox(EnterOwnershipPINActivity.class);
        }
    };

    public final Runnable createPasswordAction = new Runnable() {
        @Override
        public void run() {
            startForBox(SetPasswordActivity.class);
        }
    };

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new TextView(context);
        actionButton = new Button(context);
        addView(messageView);
        addView(actionButton);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    public void setBox(Connection box) {
        this.box = box;
    }

    public final void startForBox(Class<?> screen) {
        Intent intent = new Intent(getContext(), screen);
        intent.putExtra("box.id", box.getId());
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }

    /**
     * The error's own text, or the generic one when it has none.
     */
    public String messageFor(Exception error) {
        String message = error.getLocalizedMessage();
        return message != null ? message : getContext().getString(R.string.default_error_message);
    }

    public String getErrorMessage(Exception error) {
        return messageFor(error);
    }
}
