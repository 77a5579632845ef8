/*
 * Row model whose layout resource id also serves as its adapter view type.
 */
package ui.recycler.holder

interface ListItem {
    fun getLayoutResId(): Int
}
