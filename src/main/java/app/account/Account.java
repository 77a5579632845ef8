/*
 * Serializable holder of an account's id, name, email, phone, address and country as public
 * strings, set by the constructor.
 */
package app.account;

import java.io.Serializable;

public class Account implements Serializable {
    public String id, name, email, phone, address, country;

    public Account(String id, String name, String email, String phone, String address, String country, String address2, String primaryKey, String secondaryKey) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.country = country;
    }
}
