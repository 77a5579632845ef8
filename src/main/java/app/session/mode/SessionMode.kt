/*
 * Two constants, session and lifetime, with ordinals 0 and 1 in that order.
 */
package app.session.mode

enum class SessionMode { session, lifetime }
