/*
 * Static tables of attribute resource ids.
 */
package app.drawer;

import com.renlario.juicenetenterprise.R;

public final class ThemeAttrs {
    /**
     * When one of these arrays is passed to obtainStyledAttributes, a value's position in the
     * array is its index in the returned TypedArray. Reordering the entries therefore changes
     * which index reads which attribute.
     */
    public static final int[] primaryAttrs;
    public static final int[] secondaryAttrs;
    public static final int[] tertiaryAttrs;
    public static final int[] MainMenuLayout;

    static {
        primaryAttrs = new int[] { R.attr.autoSizeTextType, R.attr.background, R.attr.colorControlNormal, R.attr.fabCustomSize, R.attr.keyboardIcon, R.attr.minSeparation, R.attr.motionDurationMedium1, R.attr.popupMenuBackground, R.attr.popupMenuStyle, R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor, R.attr.statusBarScrim, R.attr.textAppearanceOverline, R.attr.textColorAlertDialogListItem };
        secondaryAttrs = new int[] { R.attr.fieldType, R.attr.showError };
        tertiaryAttrs = new int[] { R.attr.buttonBarNeutralButtonStyle, R.attr.iconTint, R.attr.indeterminateProgressStyle, R.attr.latLngBoundsNorthEastLongitude, R.attr.mock_showDiagonals, R.attr.titleTextColor, R.attr.yearSelectedStyle, R.attr.yearStyle };
        // Attributes read as a group under the MainMenuLayout name.
        MainMenuLayout = new int[] { R.attr.contentScale, R.attr.startPanelOffset, R.attr.endPanelOffset, R.attr.swipeable, R.attr.maxMargin, R.attr.panelScale, R.attr.hasStartPanel, R.attr.hasEndPanel };
    }
}
