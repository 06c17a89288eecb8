/*
 * Coupon record that serves both as a multi-type list item and as a Parcelable. getItemType
 * returns the type field, so a multi-item adapter picks its layout from type, and TYPE_1 to TYPE_3
 * name those values. The Parcel constructor reads nine fields in the same fixed order that
 * writeToParcel writes them. isChecked is not part of the Parcel, so a coupon rebuilt from one
 * always starts unchecked.
 */
package com.drarotra.wallet.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CouponBean implements MultiItemEntity, Parcelable {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    /**
     * UI selection state only, and it is never written to the Parcel.
     */
    private boolean isChecked = false;
    private int id;
    private int user_id;
    private int for_use;
    private int type;
    /**
     * Kept as a String, not a number.
     */
    private String value;
    private int status;
    private String effective_at;
    private String used_at;
    private String created_at;

    /**
     * The only constructor. Read order must match writeToParcel exactly: id, user_id, for_use,
     * type, value, status, effective_at, used_at, created_at. Swapping any two reads shifts every
     * later field.
     */
    protected CouponBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        for_use = in.readInt();
        type = in.readInt();
        value = in.readString();
        status = in.readInt();
        effective_at = in.readString();
        used_at = in.readString();
        created_at = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild coupons and coupon arrays from a Parcel.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getCreated_at() {
        return created_at;
    }

    public String getEffective_at() {
        return effective_at;
    }

    public int getFor_use() {
        return for_use;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same value as getType, and the adapter library uses it to choose the view type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUsed_at() {
        return used_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEffective_at(String effective_at) {
        this.effective_at = effective_at;
    }

    public void setFor_use(int for_use) {
        this.for_use = for_use;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsed_at(String used_at) {
        this.used_at = used_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(for_use);
        dest.writeInt(type);
        dest.writeString(value);
        dest.writeInt(status);
        dest.writeString(effective_at);
        dest.writeString(used_at);
        dest.writeString(created_at);
    }
}
