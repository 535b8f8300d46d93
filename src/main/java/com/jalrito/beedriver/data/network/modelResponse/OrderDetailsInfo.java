/*
 * One line item of a bill, which Gson builds from each entry of BillsOrder.orders. The quantities
 * and prices stay as strings, while the identifiers and the deleted flag are ints that default to
 * 0. It is Serializable so that a BillsOrder holding these items can be serialized.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailsInfo implements Serializable {
  @SerializedName("id")
  private int id;
  @SerializedName("dish_id")
  private int dishId;
  /**
   * bill_id exactly as the server sends it; nothing here checks it against the enclosing bill.
   */
  @SerializedName("bill_id")
  private int billId;
  /**
   * quantity, dish_price, total and purchase_total are all strings and need parsing before any
   * calculation; each is null when its key is absent.
   */
  @SerializedName("quantity")
  private String quantity;
  @SerializedName("dish_price")
  private String dishPrice;
  @SerializedName("total")
  private String total;
  @SerializedName("purchase_total")
  private String purchaseTotal;
  @SerializedName("special_instructions")
  private String specialInstructions;
  /**
   * An integer flag that defaults to 0 when the key is missing.
   */
  @SerializedName("deleted")
  private int deleted;
  /**
   * Kept apart from quantity, so both values are available side by side; either may be null.
   */
  @SerializedName("updated_quantity")
  private String updatedQuantity;
  @SerializedName("dish_name")
  private String dishName;

  public void setBillId(int billId) {
    this.billId = billId;
  }

  public void setDeleted(int deleted) {
    this.deleted = deleted;
  }

  public void setDishId(int dishId) {
    this.dishId = dishId;
  }

  public void setDishName(String dishName) {
    this.dishName = dishName;
  }

  public void setDishPrice(String dishPrice) {
    this.dishPrice = dishPrice;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setPurchaseTotal(String purchaseTotal) {
    this.purchaseTotal = purchaseTotal;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public void setSpecialInstructions(String specialInstructions) {
    this.specialInstructions = specialInstructions;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public void setUpdatedQuantity(String updatedQuantity) {
    this.updatedQuantity = updatedQuantity;
  }

  public int getId() {
    return id;
  }

  public int getDishId() {
    return dishId;
  }

  public int getBillId() {
    return billId;
  }

  public String getQuantity() {
    return quantity;
  }

  public String getDishPrice() {
    return dishPrice;
  }

  public String getTotal() {
    return total;
  }

  public String getPurchaseTotal() {
    return purchaseTotal;
  }

  public String getSpecialInstructions() {
    return specialInstructions;
  }

  public int getDeleted() {
    return deleted;
  }

  public String getUpdatedQuantity() {
    return updatedQuantity;
  }

  public String getDishName() {
    return dishName;
  }
}
