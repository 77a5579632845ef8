/*
 * One flag per password rule. Each is false unless set when the result is built.
 */
package app.validation

data class PasswordVerificationResult(val length : Boolean = false,
                                      val lettersCases : Boolean = false,
                                      val oneNumber : Boolean = false,
                                      val oneSpecialCharacter : Boolean = false)
