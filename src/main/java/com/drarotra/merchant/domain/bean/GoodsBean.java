/*
 * Carries one good's attributes between Android components as a Parcelable. writeToParcel writes
 * the fourteen fields in a fixed order, and the Parcel constructor, called through CREATOR, reads
 * them back in that same order. The remaining methods are plain getters and setters.
 */
package com.drarotra.merchant.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBean implements Parcelable {
    private int bicycleType;
    private String colorName;
    private String distributionType;
    private String brand;
    private String model;
    private double price;
    private double fee;
    private double batteryCapacity;
    private String batteryType;
    private double voltage;
    private double endurance;
    private double maxSpeed;
    private boolean fold;
    private boolean pedal;

    /**
     * The no-argument constructor leaves strings null, numbers zero and both flags false until
     * setters fill them.
     */
    public GoodsBean() {
    }

    /**
     * The reads must mirror writeToParcel exactly, because a Parcel stores values without names.
     * Moving, adding or retyping a field on only one side shifts every later read onto the wrong
     * bytes.
     */
    protected GoodsBean(Parcel in) {
        bicycleType = in.readInt();
        // readString gives back null for a field written as null, so null strings survive the
        // round trip.
        colorName = in.readString();
        distributionType = in.readString();
        brand = in.readString();
        model = in.readString();
        price = in.readDouble();
        fee = in.readDouble();
        batteryCapacity = in.readDouble();
        batteryType = in.readString();
        voltage = in.readDouble();
        endurance = in.readDouble();
        maxSpeed = in.readDouble();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        fold = in.readByte() != 0;
        pedal = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bicycleType);
        dest.writeString(colorName);
        dest.writeString(distributionType);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeDouble(price);
        dest.writeDouble(fee);
        dest.writeDouble(batteryCapacity);
        dest.writeString(batteryType);
        dest.writeDouble(voltage);
        dest.writeDouble(endurance);
        dest.writeDouble(maxSpeed);
        // Written as 1 or 0 to match the byte check in the Parcel constructor.
        dest.writeByte((byte) (fold ? 1 : 0));
        dest.writeByte((byte) (pedal ? 1 : 0));
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public and
     * keep the name CREATOR.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) { return new GoodsBean(in); }

        // newArray lets Parcel create typed arrays of GoodsBean, with every slot null.
        @Override
        public GoodsBean[] newArray(int size) { return new GoodsBean[size]; }
    };

    public int getBicycleType() { return bicycleType; }
    public void setBicycleType(int bicycleType) { this.bicycleType = bicycleType; }
    public String getColorName() { return colorName; }
    public void setColorName(String colorName) { this.colorName = colorName; }
    public String getDistributionType() { return distributionType; }
    public void setDistributionType(String distributionType) { this.distributionType = distributionType; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public double getFee() { return fee; }
    public void setFee(double fee) { this.fee = fee; }
    public double getBatteryCapacity() { return batteryCapacity; }
    public void setBatteryCapacity(double batteryCapacity) { this.batteryCapacity = batteryCapacity; }
    public String getBatteryType() { return batteryType; }
    public void setBatteryType(String batteryType) { this.batteryType = batteryType; }
    public double getVoltage() { return voltage; }
    public void setVoltage(double voltage) { this.voltage = voltage; }
    public double getEndurance() { return endurance; }
    public void setEndurance(double endurance) { this.endurance = endurance; }
    public double getMaxSpeed() { return maxSpeed; }
    public void setMaxSpeed(double maxSpeed) { this.maxSpeed = maxSpeed; }
    public boolean isFold() { return fold; }
    public void setFold(boolean fold) { this.fold = fold; }
    public boolean isPedal() { return pedal; }
    public void setPedal(boolean pedal) { this.pedal = pedal; }
}
