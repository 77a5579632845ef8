/*
 * Opens the profile screen from the drawer owner and then toggles the drawer menu, so it closes
 * after the new screen is started.
 */
package app.drawer;

import android.content.Intent;
import android.view.View;

import com.renlario.juicenetenterprise.profile.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final BaseDrawerActivity owner;

    @Override
    public final void onClick(View view) {
        final BaseDrawerActivity owner = this.owner;
        owner.startActivity(new Intent(owner, ProfileActivity.class));
        owner.getBinding().mainMenu.toggleMenu();
    }

    public ProfileClickListener(final BaseDrawerActivity owner) {
        this.owner = owner;
    }
}
