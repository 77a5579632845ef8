/*
 * Fragment base that injects its own fields through Dagger when attached. It then hands the
 * injected dispatcher to child fragments, so they can be injected the same way.
 */
package app.ui.base2

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base class for injectable fragments. Dependencies are injected in onAttach, before the superclass call.
 */
abstract class BaseInjectableFragment : BaseLightningAlertFragment(), HasAndroidInjector {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        // The field is lateinit, so a call before onAttach has injected it throws
        // UninitializedPropertyAccessException.
        return childFragmentInjector
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
