/*
 * Gathers 24 attribute resource ids from the app's generated R class into one public static array,
 * listed in alphabetical order of attribute name. Any code that reads values by index against this
 * array depends on that order, so inserting or removing an entry shifts every later index.
 */
package app.attributes;

import com.renlario.juicenetenterprise.R;

/**
 * Final, and holding only a static field, so nothing here needs an instance.
 */
public final class AttributeIds
{
  // Styleable attribute resource ids
  public static final int[] attributeIds = new int[]{
          R.attr.allowStacking,
          R.attr.alphabeticModifiers,
          R.attr.behavior_peekHeight,
          R.attr.chipMinTouchTargetSize,
          R.attr.chipSpacing,
          R.attr.fabCradleVerticalOffset,
          R.attr.lottie_autoPlay,
          R.attr.mock_showLabel,
          R.attr.motionEasingAccelerated,
          R.attr.ratingBarStyleSmall,
          R.attr.region_widthLessThan,
          R.attr.shapeAppearanceMediumComponent,
          R.attr.showDelay,
          R.attr.showText,
          R.attr.strokeWidth,
          R.attr.textAppearanceOverline,
          R.attr.textAppearanceSearchResultTitle,
          R.attr.textColorAlertDialogListItem,
          R.attr.thickness,
          R.attr.thumbColor,
          R.attr.thumbElevation,
          R.attr.thumbRadius,
          R.attr.track,
          R.attr.uiScrollGesturesDuringRotateOrZoom
  };
}
