package app.legal.terms

import app.legal.LegalView
import mvp.base.BaseView

interface LegalTermsView : BaseView, LegalView {
    fun render(accepted: Boolean)
}
