package app.drawer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity owner;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        final SearchActivity owner = this.owner;
        // Enter key, IME action "done" or IME action "search"
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.performSearch();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after performSearch.
        return false;
    }

    public SearchEditorActionListener(final SearchActivity owner) {
        this.owner = owner;
    }
}
