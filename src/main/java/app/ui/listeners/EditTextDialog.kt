/*
 * Single-line text-entry dialog on EditDialogFragment. createContentView inflates the toolbar form
 * and applies the optional hint, input type, text colour and button label, and the base class
 * reaches the views through the getter overrides. getResult hands back the field's current text as
 * a String.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ToolbarFormBinding

class EditTextDialog(
    title: String,
    initialText: String?,
    listener: ResultCallback<String>,
    val hint: String?,
    var inputType: Int
) : EditDialogFragment(title, initialText, listener) {

    /**
     * Assigned only in createContentView, and every override reads it, so calling any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarFormBinding

    var buttonText:String? = null

    /** Colour of the typed text; read once, when the content view is created. */
    var textColor: Int? = null

    override val contentView: View get() {
        return binding.rootView
    }

    override fun getActionButton(): Button? {
        return binding.button
    }

    override fun getResult(): Any {
        return binding.editText.text.toString()
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbar
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = ToolbarFormBinding.inflate(inflater)
        // A null hint, colour or button label leaves the layout's own value in place.
        hint?.let { hintText ->
            binding.editText.hint = hintText 
        }
        // The shown code reads inputType only here, so changing it later does not affect a field
        // already created.
        binding.editText.inputType = inputType
        textColor?.let { binding.editText.setTextColor(it) }

        buttonText?.let {
            binding.button.text = it
        }
        return binding.rootView
    }

    override fun setSearchText(currentValue: String) {
        binding.editText.setText(currentValue)
    }
}
