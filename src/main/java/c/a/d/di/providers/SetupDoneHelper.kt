/*
 * Declares an empty class with no members or behavior.
 */
package c.a.d.di.providers

class SetupDoneHelper
