/*
 * Inflates a layout and gathers its views into this binding and two nested ones. One nested
 * binding covers name, e-mail and password inputs with their layouts and a rules view, and the
 * other covers a terms row. inflate builds the input binding, then this binding, then assigns the
 * terms binding to the one non-final field before returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.layout.BaseLocationView;
import app.util.panel.FooterView;

import com.google.android.material.textfield.TextInputEditText;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.view.EnelXTextInputLayout;

public final class RecyclerPanelBinding {
    public final LinearLayout rootLayout;
    /**
     * headerBinding holds a FormInputsBinding, not a view. Its views are reached through that binding.
     */
    public final FormInputsBinding headerBinding;
    public final TextView statusText;
    public final Button actionButton;
    public final RecyclerView itemList;
    public final LinearLayout footerLayout;
    public final BaseLocationView headerImage;
    /**
     * This field is neither final nor set by the constructor. It stays null until inflate assigns
     * it, so a binding built with the constructor alone has no terms row.
     */
    public TermsCheckBinding toolbarBinding;

    /**
     * messageText fills statusText, leftButton fills actionButton, optionsGrid fills itemList and
     * titleLabel fills footerLayout.
     */
    public RecyclerPanelBinding(LinearLayout sectionOne, FormInputsBinding inputOne, TextView messageText, Button leftButton, RecyclerView optionsGrid, LinearLayout titleLabel, BaseLocationView headerImage) {
        this.rootLayout = sectionOne;
        this.headerBinding = inputOne;
        this.statusText = messageText;
        this.actionButton = leftButton;
        this.itemList = optionsGrid;
        this.footerLayout = titleLabel;
        this.headerImage = headerImage;
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_create_account, null, false);
        // The explicit casts fix each input and layout type, so a view of another type at these
        // ids throws ClassCastException.
        FormInputsBinding inputs = new FormInputsBinding(root.findViewById(R.id.inputs_root),
                root.findViewById(R.id.inputs_container), (TextInputEditText) root.findViewById(R.id.full_name_input),
                (EnelXTextInputLayout) root.findViewById(R.id.full_name_input_layout),
                (TextInputEditText) root.findViewById(R.id.email_input), (EnelXTextInputLayout) root.findViewById(R.id.email_input_layout),
                (TextInputEditText) root.findViewById(R.id.password_input),
                (EnelXTextInputLayout) root.findViewById(R.id.password_input_layout), (FooterView) root.findViewById(R.id.password_rules));
        RecyclerPanelBinding binding = new RecyclerPanelBinding((LinearLayout) root, inputs,
                root.findViewById(R.id.status_text), root.findViewById(R.id.action_button),
                root.findViewById(R.id.item_list), root.findViewById(R.id.footer_layout),
                root.findViewById(R.id.header_image));
        // This assignment must follow the constructor call, because it sets a field on the binding
        // already built.
        binding.toolbarBinding = new TermsCheckBinding(root.findViewById(R.id.terms_row),
                root.findViewById(R.id.checkbox), root.findViewById(R.id.terms_label),
                root.findViewById(R.id.terms_layout));
        return binding;
    }
}
