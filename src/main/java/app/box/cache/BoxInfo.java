/*
 * Plain record of one unit listed by the cloud API, matched by id.
 */
package app.box.cache;

public class BoxInfo {

    public String id;
    public String name;
    public String address;
    public long timestamp;
}
