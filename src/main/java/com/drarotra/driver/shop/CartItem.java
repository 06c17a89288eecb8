/*
 * Mutable cart line pairing product data with its store and two selection flags; the adapter reads
 * the display fields and writes both flags.
 */
package com.drarotra.driver.shop;

/**
 * One product line of the shopping cart with its store. itemType 1 marks the first line of a store
 * (it shows the store header), 2 the others.
 */
public class CartItem {

    /**
     * Lines with equal storeId are treated as one store by the adapter, both for group selection
     * and for the store flag.
     */
    private int storeId;
    private String storeName;
    /**
     * Derived flag: the adapter sets it true only when every line of this store is selected, so a
     * value set directly is overwritten on the next selection change.
     */
    private boolean storeSelected;
    /**
     * Passed to the delete listener to identify the line.
     */
    private int cartId;
    private int proNum;
    private String proTitle;
    /**
     * Shown after "¥ " by plain concatenation, so 99 appears as "99.0".
     */
    private double proPrice;
    private String proColor;
    private String proNo;
    private String proPic;
    /**
     * "2" adds a per-month suffix to the price; any other value, null included, adds nothing.
     */
    private String saleType;
    /**
     * Flipped by a line tap and set for all lines of the store by the store check.
     */
    private boolean selected;
    private int itemType;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isStoreSelected() {
        return storeSelected;
    }

    public int getCartId() {
        return cartId;
    }

    public int getProNum() {
        return proNum;
    }

    public String getProTitle() {
        return proTitle;
    }

    public double getProPrice() {
        return proPrice;
    }

    public String getProColor() {
        return proColor;
    }

    public String getProNo() {
        return proNo;
    }

    public String getProPic() {
        return proPic;
    }

    public String getSaleType() {
        return saleType;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getItemType() {
        return itemType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreSelected(boolean storeSelected) {
        this.storeSelected = storeSelected;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setProNum(int proNum) {
        this.proNum = proNum;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public void setProPrice(double proPrice) {
        this.proPrice = proPrice;
    }

    public void setProColor(String proColor) {
        this.proColor = proColor;
    }

    public void setProNo(String proNo) {
        this.proNo = proNo;
    }

    public void setProPic(String proPic) {
        this.proPic = proPic;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
