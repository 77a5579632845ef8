/*
 * Declares an empty class with no members and no behaviour.
 */
package app.support.log

class LogSupportUtils
