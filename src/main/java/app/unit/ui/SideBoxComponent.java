/*
 * Hand-built component that creates the unit screen's side menu. The Builder checks that a
 * ScreenDependencies was assigned. inject then builds a SideBoxMenu from that activity and those
 * callbacks and stores it in the fragment's sideMenu, which UnitFragment dereferences from
 * onCreateView on.
 */
package app.unit.ui;

import app.box.cache.DeviceInfo;
import app.unit.context.ScreenDependencies;

import com.renlario.juicenetenterprise.R;

public final class SideBoxComponent
        implements SideBoxComponentApi {
    public final ScreenDependencies dependencies;

    public SideBoxComponent(
        ScreenDependencies dependencies
    ) {
        this.dependencies = dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(UnitFragment fragment) {

        ScreenDependencies dependencies = this.dependencies;

        DeviceInfo deviceInfo = dependencies.drasaTra;
        // Null device info counts as invalid. For example, with no device info the menu gets
        // side_box_menu_items_without_min_charge; with info whose charge limit is valid it gets
        // side_box_menu_items.
        boolean isChargeLimitValid = deviceInfo != null && deviceInfo.isChargeLimitValid();
        fragment.sideMenu = new SideBoxMenu(
            dependencies.activity,
            dependencies.dependencies,
            isChargeLimitValid
                ? R.array.side_box_menu_items
                : R.array.side_box_menu_items_without_min_charge
        );
    }

    public static final class Builder {
        public ScreenDependencies dependencies;

        public SideBoxComponentApi build() {
            // Fails when dependencies was never assigned, so inject never sees a null dependency
            // bundle.
            dagger.internal.Preconditions.checkBuilderRequirement(
                this.dependencies,
                ScreenDependencies.class
            );
            return new SideBoxComponent(this.dependencies);
        }
    }
}
