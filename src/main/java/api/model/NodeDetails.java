/*
 * Models one node of a location tree as Gson reads it: a data payload plus a list of child nodes
 * of the same type, nested to any depth. equals, hashCode and toString all descend through the
 * children, so their cost grows with the size of the subtree.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.model.DataDetails;

import java.util.List;
import java.util.Objects;

public class NodeDetails {
  @SerializedName("data")
  private DataDetails data = null;

  @SerializedName("children")
  private List<NodeDetails> children = null;


    public List<NodeDetails> getChildren() {
        return children;
    }

    public DataDetails getData() {
        return data;
    }




    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NodeDetails nodeDetails = (NodeDetails) o;
        // A null children list does not equal an empty one.
        return Objects.equals(this.data, nodeDetails.data) &&
                Objects.equals(this.children, nodeDetails.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, children);
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NodeDetails {\n");

        sb.append("    data: ").append(data == null ? "null" : data.toString().replace("\n", "\n    ")).append("\n");
        // The list's toString calls each child's toString, and each nesting level re-indents the
        // result, so every level adds four spaces. A grandchild's fields start twelve spaces in.
        sb.append("    children: ").append(children == null ? "null" : children.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
