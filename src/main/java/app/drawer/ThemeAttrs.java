package app.drawer;

/**
 * Fixed integer arrays, built once when the class loads and shared by every reader.
 */
public final class ThemeAttrs {
    public static final int[] primaryAttrs;
    public static final int[] secondaryAttrs;
    public static final int[] tertiaryAttrs;

    static {
        primaryAttrs = new int[] { 2130968634, 2130968636, 2130968769, 2130968924, 2130969069, 2130969272, 2130969288, 2130969372, 2130969373, 2130969376, 2130969377, 2130969378, 2130969484, 2130969562, 2130969570 };
        secondaryAttrs = new int[] { 2130968931, 2130969439 };
        tertiaryAttrs = new int[] { 2130968683, 2130969014, 2130969024, 2130969077, 2130969281, 2130969613, 2130969675, 2130969676 };
    }
}
