/*
 * Wraps a single VelleniaWidgetModel and adds no behaviour of its own.
 */
package app.chargers.ui.vellenia

import app.vellenia.model.VelleniaWidgetModel

class VelleniaWidgetHolder(val model: VelleniaWidgetModel)
