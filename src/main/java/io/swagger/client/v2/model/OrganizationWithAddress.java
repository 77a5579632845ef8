/*
 * Holds the name and postal address of the organization issuing a receipt, read by Gson. The
 * address uses the same AddressAttribute that locations use.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * The organization a receipt is issued by.
 */
public class OrganizationWithAddress {
    @SerializedName("name")
    private String name = null;

    @SerializedName("address")
    private AddressAttribute address = null;

    public String getName() {
        return name;
    }

    public AddressAttribute getAddress() {
        return address;
    }
}
