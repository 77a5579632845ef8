/*
 * Declares an empty singleton object in the message package, with no members yet.
 */
package app.ws.message

object MessageConstants {

}
