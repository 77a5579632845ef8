package app.drag.anim;

/**
 * Base class for theme helpers.
 */
public class ThemeBase {
}
