/*
 * A composite PIN input made of four visible digit EditTexts and a hidden fakeInput that holds the
 * real text. A touch-down anywhere in the view focuses fakeInput and opens the soft keyboard. Its
 * focus and text changes go to PinEntryFocusListener and PinEntryTextWatcher, which receive this
 * view. getText and setText read and write fakeInput, and SavedState carries its text across
 * instance-state save and restore.
 */
package com.renlario.drasatra.pinentry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.pinentry.listeners.PinEntryFocusListener;
import app.pinentry.listeners.PinEntryTextWatcher;

import com.renlario.juicenetenterprise.R;

public class PinEntryView extends LinearLayout {


    public EditText firstDigitField;
    public EditText secondDigitField;
    public EditText thirdDigitField;
    public EditText fourthDigitField;

    /**
     * Array index matches digit position (0 is the first digit), and its length equals pinLength.
     */
    public EditText[] digitFields;

    /**
     * OnPinEnteredListener declares no methods; the listener is only stored here.
     */
    public OnPinEnteredListener pinEnteredListener;
    /**
     * Holds the listener given through the overridden setter instead of registering it with the
     * base View.
     */
    public View.OnFocusChangeListener focusListener;

    public int pinLength;
    public int inputType;
    public EditText fakeInput;


    public PinEntryView(Context context, AttributeSet attributes) {
        super(context, attributes);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pin_field_layout, this, true);

        // Must be set before the length filter below is built, since the filter reads it.
        pinLength = 4;
        inputType = InputType.TYPE_CLASS_NUMBER;

        firstDigitField = findViewById(R.id.pin_input_1);
        secondDigitField = findViewById(R.id.pin_input_2);
        thirdDigitField = findViewById(R.id.pin_input_3);
        fourthDigitField = findViewById(R.id.pin_input_4);

        digitFields = new EditText[] {
                firstDigitField,
                secondDigitField,
                thirdDigitField,
                fourthDigitField
        };

        // Hidden field that receives the actual keyboard input
        fakeInput = (EditText)findViewById(R.id.fake_input);
        // Caps the hidden input at pinLength characters and limits it to the number input class.
        fakeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        fakeInput.setInputType(inputType);
        // Keeps the keyboard from switching to the full-screen extract editor.
        fakeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        fakeInput.setOnFocusChangeListener(new PinEntryFocusListener(this));
        fakeInput.addTextChangedListener(new PinEntryTextWatcher(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press is consumed here without calling super, so the child digit fields never receive
        // it and all typing goes to fakeInput.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fakeInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(fakeInput, 0);
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusListener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }


    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.pinEnteredListener = listener;
    }


    public Editable getText() {
        return fakeInput.getText();
    }

    public void setText(CharSequence text) {
        // Longer text is cut to pinLength, e.g. "123456" becomes "1234".
        int length = text.length();
        if (length>pinLength)
        text = text.subSequence(0, pinLength);
        fakeInput.setText(text);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState produced by onSaveInstanceState; any other Parcelable would fail
        // the cast.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        fakeInput.setText(ss.text);

        // Puts the cursor at the end so further typing appends.
        fakeInput.setSelection(ss.text.length());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);

        ss.text = fakeInput.getText().toString();

        return ss;
    }

    /**
     * Stores the PIN text alongside the superclass state; writeToParcel and the Parcel constructor
     * must keep the same order.
     */
    public static class SavedState extends View.BaseSavedState {
        public String text;

        public SavedState(Parcelable superState) {
            super(superState);
        }


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeString(text);
        }

        //required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        private SavedState(Parcel in) {
            super(in);
            // Reads the text after the superclass state, in the same order writeToParcel wrote it.
            text = in.readString();
        }
    }

    /**
     * Declares no methods, so a listener set through setOnPinEnteredListener has nothing this view
     * can call.
     */
    public interface OnPinEnteredListener {

    }
}
