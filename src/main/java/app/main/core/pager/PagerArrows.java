package app.main.core.pager;

import android.widget.ImageButton;

/**
 * The arrows beside a pager that step to the previous and the next page.
 */
public final class PagerArrows {
    public final ImageButton previousArrow;
    public final ImageButton nextArrow;

    public PagerArrows(ImageButton previousArrow, ImageButton nextArrow) {
        this.previousArrow = previousArrow;
        this.nextArrow = nextArrow;
    }
}
