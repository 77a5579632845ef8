package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.layout.BaseLocationView;

public final class RecyclerPanelBinding {
    public final LinearLayout sectionOne;
    /**
     * inputOne holds a FormInputsBinding, not a view. Its views are reached through that binding.
     */
    public final FormInputsBinding inputOne;
    public final TextView messageText;
    public final Button leftButton;
    public final RecyclerView optionsGrid;
    public final LinearLayout titleLabel;
    public final BaseLocationView headerImage;

    /**
     * Every argument is stored as given with no null check. Each type appears once except
     * LinearLayout, so sectionOne must precede titleLabel.
     */
    public RecyclerPanelBinding(LinearLayout sectionOne, FormInputsBinding inputOne, TextView messageText, Button leftButton, RecyclerView optionsGrid, LinearLayout titleLabel, BaseLocationView headerImage) {
        this.sectionOne = sectionOne;
        this.inputOne = inputOne;
        this.messageText = messageText;
        this.leftButton = leftButton;
        this.optionsGrid = optionsGrid;
        this.titleLabel = titleLabel;
        this.headerImage = headerImage;
    }
}
