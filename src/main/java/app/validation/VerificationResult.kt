/*
 * Pairs an overall validity flag with a replaceable list of error codes.
 */
package app.validation

data class VerificationResult(val valid: Boolean, var errors: List<Int>)
