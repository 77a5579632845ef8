/*
 * Parses a two-part signup payload into a serializable record. The "step1" object fills the
 * customer's name, contact and address strings, and the "step2" array becomes a list of form field
 * descriptions. All parsing happens in the constructor. A missing or JSON-null "step1" key leaves
 * its string null. A missing "step2" array leaves formFields null instead of empty.
 */
package app.box.cache;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingDetails implements Serializable {

    /**
     * Describes one extra form input. field_id and title are required, while placeholder and
     * helpUrl are read only when their keys exist.
     */
    public static class FormField {
        public String fieldId, title, label, placeholder, helpUrl;
        public FormField(JSONObject fieldData) throws JSONException {
            fieldId = fieldData.getString("field_id");
            title = fieldData.getString("title");
            if(fieldData.has("placeholder"))
                placeholder = fieldData.getString("placeholder");
            if(fieldData.has("helpUrl"))
                helpUrl = fieldData.getString("helpUrl");
        }
    }

    public boolean nameDiffersInBill;
    public String
            firstName,
            lastName,
            email,
            phoneNumber,
            address,
            city,
            postCode,
            state, serviceAddress, serviceCity, notes, referenceCode;
    public String billFirstName, billLastName;
    public ArrayList<FormField> formFields;

    /**
     * Boxes the primitive flag, so callers always get a non-null value.
     */
    public Boolean getNameDiffersInBill(){
        return nameDiffersInBill;
    }

    /**
     * Throws JSONException when "step1" is absent or not an object; the step2 part below never
     * throws out of here.
     */
    public BillingDetails(JSONObject jot) throws JSONException {
        nameDiffersInBill = false;
        JSONObject details = jot.getJSONObject("step1");
        // Each key is copied only when present and not JSON null, so an absent or null value
        // leaves the field null rather than reaching getString.
        if (details.has("first_name") && !details.isNull("first_name")) {
            firstName = details.getString("first_name");
        }

        if (details.has("last_name") && !details.isNull("last_name")) {
            lastName = details.getString("last_name");
        }

        // parseBoolean yields true only for the text "true" in any letter case; other text such as
        // "yes" or "1" keeps the flag false.
        if (details.has("name_is_different_in_bill") && !details.isNull("name_is_different_in_bill")) {
            nameDiffersInBill = Boolean.parseBoolean(details.getString("name_is_different_in_bill"));
        }

        if (details.has("email") && !details.isNull("email")) {
            email = details.getString("email");
        }

        if (details.has("phone_number") && !details.isNull("phone_number")) {
            phoneNumber = details.getString("phone_number");
        }

        if (details.has("address") && !details.isNull("address")) {
            address = details.getString("address");
        }

        if (details.has("city") && !details.isNull("city")) {
            city = details.getString("city");
        }

        if (details.has("state") && !details.isNull("state")) {
            state = details.getString("state");
        }

        if (details.has("post_code") && !details.isNull("post_code")) {
            postCode = details.getString("post_code");
        }

        if (details.has("service_address") && !details.isNull("service_address")) {
            serviceAddress = details.getString("service_address");
        }

        if (details.has("service_city") && !details.isNull("service_city")) {
            serviceCity = details.getString("service_city");
        }


        // A missing or non-array "step2" lands in the outer catch and sets formFields to null, so
        // callers must tell null (no step2) from an empty list (step2 with no usable fields).
        try {
            JSONArray detailsForms = jot.getJSONArray("step2");
            formFields = new ArrayList<>();
            for (int f = 0; f < detailsForms.length(); f++) {
                // A non-object entry, or one without field_id or title, is dropped on its own so
                // the other entries still load.
                try {
                    JSONObject formData = detailsForms.getJSONObject(f);
                    formFields.add(new FormField(formData));
                } catch (JSONException e) {
                    // malformed fields are skipped
                }
            }
        }  catch (JSONException e) {
            e.printStackTrace();
            formFields = null;
        }
    }
}
