/*
 * Class with no members; ListPresenterFactory only requires a non-null instance of it.
 */
package app.arch.list;

public class BaseHolder {
}
