/*
 * An input layout that reads a field type and a show-error flag from styled attributes and takes
 * the EditText child added to it. It validates the child's trimmed text by field type and reports
 * the first error as a string. The latest error is always stored, but it reaches the base layout
 * only while display is enabled. Calling validateWithError or validateWithoutError switches
 * display before validating.
 */
package com.renlario.juicenetenterprise.view

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.drawer.ThemeAttrs
import app.validation.VerificationResult
import app.ui.base2.FocusClearListener
import com.renlario.juicenetenterprise.R
import com.google.android.material.textfield.TextInputLayout
import java.util.Collections.singletonList

class EnelXTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs) {

    /**
     * The order matters: the integer attribute is used as an ordinal, so 0 maps to UNKNOWN and 3
     * to PASSWORD, and any value outside 0–3 throws.
     */
    enum class FieldType {
        UNKNOWN,
        FULL_NAME,
        EMAIL,
        PASSWORD
    }

    /**
     * Holds the last error given to setError even when it is not shown; getError and hasError read
     * it.
     */
    private var errorMessage: CharSequence? = null
    private var mEditText: EditText? = null

    private var fieldType = FieldType.UNKNOWN

    private var showErrorEnabled: Boolean = true

    init {
        // Index 0 is read as an integer with a default of 0 (UNKNOWN), and the typed array is
        // recycled before the type is returned.
        fieldType = context.obtainStyledAttributes(attrs, ThemeAttrs.secondaryAttrs, 0, 0).run {
            val type = getInteger(0, NO_FLAGS).run { FieldType.values()[this] }
            recycle()
            type
        }
        // Index 1 is read as a boolean with a default of true, so errors are shown unless the
        // attribute turns them off.
        val showError = context.obtainStyledAttributes(attrs, ThemeAttrs.secondaryAttrs, 0, 0).run {
            val value = getBoolean(1, true)
            recycle()
            value
        }
        this.setShowError(showError)

    }

    /**
     * Besides swapping the error text style, this records the flag that setError checks before
     * passing errors to the base layout.
     */
    private fun setShowError(showError: Boolean) {
        if (!showError) {
            this.setErrorTextAppearance(R.style.EmptyErrorTextAppearance)
        } else {
            this.setErrorTextAppearance(R.style.ErrorTextAppearance)
        }
        showErrorEnabled = showError
    }

    /**
     * UNKNOWN does nothing. Any other type throws if no EditText child has been added yet. Text is
     * trimmed first, so "  " counts as empty. For EMAIL, an empty value gives
     * field_must_not_be_empty, and "bob" gives error_invalid_email.
     */
    fun validate() {
        when (fieldType) {
            FieldType.FULL_NAME -> {
                val fullName = mEditText!!.text.trim().toString()

                applyValidationResult(when {
                    fullName.isEmpty() -> VerificationResult(valid = false, errors = singletonList(R.string.field_must_not_be_empty))
                    else -> VerificationResult(true, ArrayList())
                })
            }
            FieldType.EMAIL -> {
                val email = mEditText!!.text.trim().toString()

                applyValidationResult(when {
                    email.isEmpty() -> VerificationResult(valid = false, errors = singletonList(R.string.field_must_not_be_empty))
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> VerificationResult(valid = false, errors = singletonList(R.string.error_invalid_email))
                    else -> VerificationResult(true, ArrayList())
                })
            }
            FieldType.PASSWORD -> {
                val password = mEditText!!.text.trim().toString()

                applyValidationResult(when {
                    password.isEmpty() -> VerificationResult(valid = false, errors = singletonList(R.string.field_must_not_be_empty))
                    else -> VerificationResult(true, ArrayList())
                })
            }
            else -> {
            }
        }

    }

    /**
     * Each EditText added becomes mEditText, so the last one added wins, and its focus listener is
     * replaced.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            mEditText = child
                .apply {
                    onFocusChangeListener=FocusClearListener.INSTANCE
                }
        }
    }

    /**
     * This reflects the stored message, not what is visible, so it stays true after
     * validateWithoutError finds an error.
     */
    fun hasError(): Boolean {
        return errorMessage != null
    }


    /**
     * Turns display back on first, so the message shows even after a quiet validation.
     */
    fun showErrorMessage(error: CharSequence) {
        setShowError(true)
        setError(error)
    }

    /**
     * A valid result clears the error with null; an invalid one shows only its first error id,
     * resolved to a string.
     */
    fun applyValidationResult(results: VerificationResult) {
        error = if (results.valid) {
            null
        } else {
            with (results) {
                resources.getString(
                        (errors[0])
                )
            }
        }
    }

    fun validateWithError() {
        setShowError(true)
        validate()
    }

    fun validateWithoutError() {
        setShowError(false)
        validate()
    }

    override fun getError(): CharSequence? {
        return errorMessage
    }

    /**
     * An empty message is stored as a single space before being passed on or kept.
     */
    override fun setError(value: CharSequence?) {
        var error = value

        if(error != null && error.length == 0){
            error = " ";
        }
        if (showErrorEnabled) {
            super.setError(error)
        }
        errorMessage = error
        // The error indicator is on only when display is enabled and a message is held; for
        // example, validateWithoutError on an empty field stores the message but keeps the
        // indicator off.
        isErrorEnabled = showErrorEnabled && hasError()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
