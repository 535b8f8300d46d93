/*
 * Holds one delivery bill as parsed by Gson from the server's JSON, and appears both in the bills
 * list of Order and as the single bill of OrderDetails. It carries the identifiers the bill
 * actions send back, money amounts kept as strings, restaurant and customer coordinates, the
 * bill's line items as OrderDetailsInfo, and a nested list of coordinates. Fields without
 * @SerializedName take the JSON key of the same name. A missing key leaves the Java default: 0 for
 * numbers, null for strings and lists. It is Serializable, so every nested type must be as well,
 * which OrderDetailsInfo and the Double lists are.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillsOrder implements Serializable {
    /**
     * Read from the JSON key id, and sent as bill_id in the bill action calls of ApiService.
     */
    @SerializedName("id")
    private int billId;
    @SerializedName("restaurant_id")
    private String restaurantId;
    /**
     * Unannotated, so it maps from the key state; it is separate from billState, which maps from
     * bill_state.
     */
    private int state;
    @SerializedName("restaurant_queue")
    private String restaurantQueue;
    private String stage;
    @SerializedName("bill_type")
    private String billType;
    /**
     * The totals are strings and must be parsed before any arithmetic; a missing key leaves null,
     * not zero.
     */
    @SerializedName("sub_total")
    private String subTotal;
    @SerializedName("std_total")
    private String stdTotal;
    @SerializedName("net_total")
    private String netTotal;
    private String delivery;
    /**
     * Sent back as bill_driver_id together with billId when a bill action is posted.
     */
    @SerializedName("bill_driver_id")
    private int billDriverId;
    @SerializedName("bill_driver_status")
    private int billDriverStatus;
    @SerializedName("restaurant_name")
    private String restaurantName;
    @SerializedName("restaurant_arabic_address")
    private String restaurantArabicAddress;
    @SerializedName("restaurant_image")
    private String restaurantImage;
    @SerializedName("user_street")
    private String userStreet;
    /**
     * A missing key leaves 0.0, which is itself a valid coordinate, so a zero cannot be told apart
     * from an absent value.
     */
    @SerializedName("restaurant_latitude")
    private double restaurantLat;
    @SerializedName("restaurant_longitude")
    private double restaurantLng;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("user_area")
    private String userArea;
    private String time;
    /**
     * Each array entry becomes an OrderDetailsInfo; the list is null if the key is absent.
     */
    @SerializedName("orders")
    private List<OrderDetailsInfo> orders;
    @SerializedName("user_name")
    private String customerName;
    @SerializedName("mobile")
    private String customerPhone;
    @SerializedName("user_address_name")
    private String customerAddressName;
    @SerializedName("street")
    private String customerStreet;
    @SerializedName("near")
    private String customerNearTo;
    @SerializedName("floor")
    private String customerFloor;
    @SerializedName("details")
    private String customerDetails;
    /**
     * Customer coordinates are doubles with the same 0.0 default as the restaurant ones.
     */
    @SerializedName("latitude")
    private double customerLatitude;
    @SerializedName("longitude")
    private double customerLongitude;
    /**
     * The key spelling must match the JSON exactly as written here, or Gson leaves the value at 0.
     */
    @SerializedName("expected_preperation_time")
    private int expectedPreparationTime;
    /**
     * Filled from the key open_time and kept as an unparsed string.
     */
    @SerializedName("open_time")
    private String creationDate;
    @SerializedName("bill_state")
    private int billState;
    /**
     * Unlike the other money values, this one is a double, so it defaults to 0.0 rather than null.
     */
    @SerializedName("ghost_fee")
    private double ghostFee;
    /**
     * Each inner list is a JSON array of numbers that Gson reads as Double values; null when the
     * key is absent.
     */
    @SerializedName("location")
    private List<List<Double>> location;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRestaurantQueue() {
        return restaurantQueue;
    }

    public void setRestaurantQueue(String restaurantQueue) {
        this.restaurantQueue = restaurantQueue;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getStdTotal() {
        return stdTotal;
    }

    public void setStdTotal(String stdTotal) {
        this.stdTotal = stdTotal;
    }

    public String getNetTotal() {
        return netTotal;
    }

    public void setNetTotal(String netTotal) {
        this.netTotal = netTotal;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public int getBillDriverId() {
        return billDriverId;
    }

    public void setBillDriverId(int billDriverId) {
        this.billDriverId = billDriverId;
    }

    public int getBillDriverStatus() {
        return billDriverStatus;
    }

    public void setBillDriverStatus(int billDriverStatus) {
        this.billDriverStatus = billDriverStatus;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantArabicAddress() {
        return restaurantArabicAddress;
    }

    public void setRestaurantArabicAddress(String restaurantArabicAddress) {
        this.restaurantArabicAddress = restaurantArabicAddress;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }

    public String getUserStreet() {
        return userStreet;
    }

    public void setUserStreet(String userStreet) {
        this.userStreet = userStreet;
    }

    public double getRestaurantLat() {
        return restaurantLat;
    }

    public void setRestaurantLat(double restaurantLat) {
        this.restaurantLat = restaurantLat;
    }

    public double getRestaurantLng() {
        return restaurantLng;
    }

    public void setRestaurantLng(double restaurantLng) {
        this.restaurantLng = restaurantLng;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, so changes made by a caller also change this bill.
     */
    public List<OrderDetailsInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderDetailsInfo> orders) {
        this.orders = orders;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerAddressName() {
        return customerAddressName;
    }

    public void setCustomerAddressName(String customerAddressName) {
        this.customerAddressName = customerAddressName;
    }

    public String getCustomerStreet() {
        return customerStreet;
    }

    public void setCustomerStreet(String customerStreet) {
        this.customerStreet = customerStreet;
    }

    public String getCustomerNearTo() {
        return customerNearTo;
    }

    public void setCustomerNearTo(String customerNearTo) {
        this.customerNearTo = customerNearTo;
    }

    public String getCustomerFloor() {
        return customerFloor;
    }

    public void setCustomerFloor(String customerFloor) {
        this.customerFloor = customerFloor;
    }

    public String getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(String customerDetails) {
        this.customerDetails = customerDetails;
    }

    public double getCustomerLatitude() {
        return customerLatitude;
    }

    public void setCustomerLatitude(double customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public double getCustomerLongitude() {
        return customerLongitude;
    }

    public void setCustomerLongitude(double customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public int getExpectedPreparationTime() {
        return expectedPreparationTime;
    }

    public void setExpectedPreparationTime(int expectedPreparationTime) {
        this.expectedPreparationTime = expectedPreparationTime;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public double getGhostFee() {
        return ghostFee;
    }

    public void setGhostFee(double ghostFee) {
        this.ghostFee = ghostFee;
    }

    /**
     * Returns the stored nested list itself, not a copy.
     */
    public List<List<Double>> getLocation() {
        return location;
    }

    public void setLocation(List<List<Double>> location) {
        this.location = location;
    }

}
