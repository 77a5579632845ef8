/*
 * Mutable name and value pair with no checks.
 */
package app.box.cache;

public class Credentials {

    public String name;
    public String value;

    public Credentials(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
