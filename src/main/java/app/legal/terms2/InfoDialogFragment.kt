package app.legal.terms2

import android.app.Activity
import android.content.Context

/**
 * A terms dialog that hands its host activity to onActivityAttached when attached, so subclasses
 * can open documents from it.
 */
abstract class InfoDialogFragment : TermsFragment() {

    open fun onActivityAttached(activity: Activity) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onActivityAttached(requireActivity())
    }
}
