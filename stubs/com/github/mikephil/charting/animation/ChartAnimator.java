// Stand-in for MPAndroidChart's ChartAnimator (library not available here). It is a stand-in:
// charts are drawn without animation, so it carries no members.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
