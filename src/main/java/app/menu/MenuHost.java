package app.menu;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog that shows the menu of the fragment held in callbacks. While cancelable is false, only
 * the close action dismisses it.
 */
public class MenuHost extends DialogFragment {
    public boolean cancelable = true;
    public Object callbacks;
}
