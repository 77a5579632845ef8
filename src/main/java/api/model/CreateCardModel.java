/*
 * Request body carrying one token for the add-card call, written by Gson under the key token. The
 * setter returns this so creation chains, as in new CreateCardModel().setToken(t). equals and
 * hashCode depend on the token alone, and a null token prints as null.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CreateCardModel {
    @SerializedName("token")
    private String token = null;


    public CreateCardModel setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateCardModel createCardModel = (CreateCardModel) o;
        return Objects.equals(this.token, createCardModel.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateCardModel {\n");

        sb.append("    token: ").append(token == null ? "null" : token.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
