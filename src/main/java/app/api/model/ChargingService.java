/*
 * One priced component of a charging session as decoded from JSON: the component type, a start and
 * end time, a volume with its unit of measure, a unit price and a cost. Getters expose every
 * field, equality and hashing use all seven, and toString prints each field on its own line.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.TariffComponentType;

import java.math.BigDecimal;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class ChargingService {

  @SerializedName("cost")
  private BigDecimal cost = null;

  @SerializedName("endTime")
  private OffsetDateTime endTime = null;

  @SerializedName("price")
  private BigDecimal price = null;

  @SerializedName("startTime")
  private OffsetDateTime startTime = null;

  @SerializedName("type")
  private TariffComponentType type = null;

  @SerializedName("unitOfMeasure")
  private String unitOfMeasure = null;

  @SerializedName("volume")
  private BigDecimal volume = null;


  public BigDecimal getCost() {
    return cost;
  }

  public OffsetDateTime getEndTime() {
    return endTime;
  }

  public BigDecimal getPrice() {
    return price;
  }

  public OffsetDateTime getStartTime() {
    return startTime;
  }

  public TariffComponentType getType() {
    return type;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A fixed class literal here means a subclass instance never compares equal to a plain
    // ChargingService.
    if (o == null || ChargingService.class != o.getClass()) return false;
    ChargingService chargingService = (ChargingService) o;
    return Objects.equals(this.cost, chargingService.cost) &&
      Objects.equals(this.endTime, chargingService.endTime) &&
      Objects.equals(this.price, chargingService.price) &&
      Objects.equals(this.startTime, chargingService.startTime) &&
      Objects.equals(this.type, chargingService.type) &&
      Objects.equals(this.unitOfMeasure, chargingService.unitOfMeasure) &&
      Objects.equals(this.volume, chargingService.volume);
  }

  public String getUnitOfMeasure() {
    return unitOfMeasure;
  }

  public BigDecimal getVolume() {
    return volume;
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, which keeps the equals/hashCode contract
    // for sets and map keys.
    return Objects.hash(cost, endTime, price, startTime, type, unitOfMeasure, volume);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChargingService {\n");

    sb.append("    cost: ").append(toIndentedString(cost)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
    sb.append("    volume: ").append(toIndentedString(volume)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public final String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
