package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How sessions on a plug may be paid.
 */
public class PlugPaymentsConfiguration {
    @SerializedName("methods")
    private List<PaymentMethod> methods = null;

    public List<PaymentMethod> getMethods() {
        return methods;
    }
}
