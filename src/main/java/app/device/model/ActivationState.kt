/*
 * Two-value activation state, used as the status of ChargeSession.
 */
package app.device.model

enum class ActivationState {
    ACTIVE,
    INACTIVE;
}
