/*
 * Holds a connector type and a selection flag that starts unselected.
 */
package app.ui.listeners

import app.charger.connector.ConnectorType

class PlugTypeItem(var plugType:ConnectorType) {
    var selected = false
}
