package app.drawer;

/**
 * A screen's own title, as its manifest entry gives it.
 */
public final class ScreenInfo {
    private final CharSequence titleText;

    public ScreenInfo(CharSequence titleText) {
        this.titleText = titleText;
    }

    /**
     * Null when the screen declares no label of its own.
     */
    public CharSequence getTitleText() {
        return titleText;
    }
}
