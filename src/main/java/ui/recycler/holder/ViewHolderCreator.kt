/*
 * Pairs a layout resource with a factory for holders of views inflated from it.
 */
package ui.recycler.holder

import android.view.View
import androidx.annotation.LayoutRes

abstract class ViewHolderCreator(@get:LayoutRes val layoutRes: Int) {
    abstract fun createViewHolder(view: View): BaseViewHolder
}
