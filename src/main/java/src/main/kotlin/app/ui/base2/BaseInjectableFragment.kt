package app.ui.base2

import android.content.Context
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Base class for injectable fragments. Dependencies are injected in onAttach, before the superclass call.
 */
abstract class BaseInjectableFragment : BaseLightningAlertFragment(), h.b.d_2 {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Child fragments are injected through childFragmentInjector.
     */
    override fun f0(): h.b.a<Any> {
        return childFragmentInjector
    }

    /**
     * Injecting first means injected fields are already set when base-class attach code runs.
     */
    override fun onAttach(context: Context) {
        c.t.d.a.v(this)
        super.onAttach(context)
    }
}
