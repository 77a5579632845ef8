/*
 * Drives an energy-range screen for one charging session. takeView reads the session's energy,
 * offset and capacity, turns them into slider counts for the view, and stores the rounded current
 * level in batteryCurrent. onRangeChanged and onDoneClicked only update the view, and
 * onDoneClicked moves the start up to the current level when that level lies inside the range.
 * onRangeMoved turns the chosen range back into energy and sends it through api.updateSession.
 * takeView must run first, since batteryCurrent stays 0 until then, and dropView clears the view
 * so that late API callbacks touch nothing.
 */
package app.ev.parameters

import app.device.model.UnitState2
import app.device.model.VehicleUnitRef
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.device.state.charging.ChargingSession
import kotlin.math.roundToInt

/**
 * Implementation of [EvParametersPresenter]
 */
class ChargingSessionPresenterImpl(
		private val api: app.misarel.remote.ApiService,
		private val repository: DeviceSettings,
		private val sessionId: String,
		private val evParameters: ChargingSession
) : EvParametersPresenter {

	private var view: EvParametersView? = null

	/**
	 * Rounded energyRatio, set in takeView; it is the base for the counts sent in onRangeMoved and
	 * the snapping point in onDoneClicked.
	 */
	private var batteryCurrent: Int = 0
	private var rangeStart: Int = 0
	private var rangeStop: Int = 0

	override fun onRangeChanged(start: Int, stop: Int) {
		rangeStart = start
		rangeStop = stop
		val distanceAdded = rangeStop - rangeStart
		view?.setDistanceText(rangeStart, distanceAdded, repository.unitLabelShort)
		view?.enableDoneButton()
	}

	override fun onDoneClicked() {
		// Example: a range of 10..80 with batteryCurrent 40 becomes 40..80 and shows 40 added. A
		// current level of 5 or 90 leaves the range as it is.
		if (rangeStart < batteryCurrent && batteryCurrent <= rangeStop) {
			view?.setRangeValues(batteryCurrent, rangeStop)
			val distanceAdded = rangeStop - batteryCurrent
			view?.setDistanceText(batteryCurrent, distanceAdded, repository.unitLabelShort)
		}
	}

	override fun dropView() {
		view = null
	}

	override fun onRangeMoved(start: Int, stop: Int) {
		view?.showLoadingIndicator()
		// Counts are measured from the current level: start 50, stop 80 and batteryCurrent 40 give
		// an offset of 10 and a target of 30 + 40 = 70.
		val offsetCount = start - batteryCurrent
		val targetCount = stop - start + batteryCurrent

		val offsetEnergy = evParameters.scaleToEnergy(offsetCount)
		// a stop value of 0 falls back to a fixed target energy of 10
		val targetEnergy = if (stop == 0) 10 else evParameters.scaleToEnergy(targetCount)

		val unit = evParameters.mUnitV2
		val scheduleRequestContainer = VehicleUnitRef(
				offsetEnergy,
				targetEnergy,
				unit.unitId,
				unit.primaryPlug?.plugId,
				evParameters.userVehicle.vehicleId
		)

		api.updateSession(scheduleRequestContainer, sessionId,
				object : ApiService.ApiCallback<Void>() {
					override fun onError(errorMessage: String?) {
						view?.hideLoadingIndicator()
						view?.showErrorMessage(errorMessage)
					}

					override fun onSuccess(result: Void?) {
						view?.hideLoadingIndicator()
						view?.close()
					}
				})

	}

	override fun takeView(view: Any?) {
		this.view = view as EvParametersView

		val state = evParameters.mUnitV2.state
		view.showUnitState(state)

		val currentEnergy = evParameters.energyRatio
		val totalEnergy = evParameters.totalEnergy
		val offsetEnergy = evParameters.offsetEnergy
		val capacity = evParameters.unitCapacity

		val offsetCount =
				when {
					offsetEnergy in 1 until capacity -> evParameters.scaleToCount(offsetEnergy)
					evParameters.distanceMeters in 1 until capacity -> evParameters.scaleToCount(
							evParameters.distanceMeters
					)
					else -> 0
				}
		val targetCount =
				when {
					// The target falls back to full capacity when total energy is zero or
					// negative, below the offset, or at or above capacity.
					totalEnergy <= 0 || evParameters.scaleToCount(totalEnergy) < offsetCount || totalEnergy >= capacity -> {
						evParameters.scaleToCount(capacity)
					}
					else -> {
						evParameters.scaleToCount(totalEnergy)
					}
				}
		val maxCount = evParameters.scaleToCount(capacity)
		batteryCurrent = currentEnergy.roundToInt()


		this.view?.setEnergyText(currentEnergy, repository.unitLabelShort)
		this.view?.setRangeMax(maxCount)
		this.view?.setRangeValues(offsetCount, targetCount)

		// The added distance is shown only while the unit is charging and is 0 in any other state.
		var count = 0
		if (state == UnitState2.Charging) {
			count = targetCount - offsetCount
		}
		this.view?.setDistanceText(offsetCount, count, repository.unitLabelShort)

	}
}
