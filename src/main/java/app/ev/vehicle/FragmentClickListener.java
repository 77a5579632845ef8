/*
 * Turns a click on any view into a reload request to the fragment's presenter. The clicked view
 * itself is not used.
 */
package app.ev.vehicle;

import android.view.View;

import com.renlario.juicenetenterprise.ev.models_list.ModelsListFragment;

public final class FragmentClickListener implements View.OnClickListener {
  public final ModelsListFragment fragment;

  public FragmentClickListener(ModelsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    ModelsListFragment fragment = this.fragment;

    fragment.getMPresenter().onReload();
  }
}
