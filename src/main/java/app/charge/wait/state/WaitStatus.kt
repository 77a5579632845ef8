/*
 * The two countdown states the wait screen shows: running or timed out.
 */
package app.charge.wait.state

enum class WaitStatus {
    IN_PROGRESS,
    TIME_OUT
}
