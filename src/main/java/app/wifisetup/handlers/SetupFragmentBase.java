/*
 * Empty subclass of WlanConnectFragment that adds no state or behaviour.
 */
package app.wifisetup.handlers;

import app.wifisetup.ui.WlanConnectFragment;

public class SetupFragmentBase extends WlanConnectFragment {
}
