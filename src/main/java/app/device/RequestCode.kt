package app.device

/**
 * Named Int request codes, each with a distinct value, used to match a request to its result.
 */
enum class RequestCode(val code: Int) {
    CAMERA(2000),
    ACTION_APPLICATION_DETAILS_SETTINGS(3000),
    ACTION_LOCATION_SOURCE_SETTINGS(3001),
    GOOGLE_SIGN_IN(1000),
    SIGN_IN_WITH_APPLE(1010),
    LOCATION(2030)
}
