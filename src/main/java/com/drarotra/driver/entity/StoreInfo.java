/*
 * Plain holder for a store in a cart listing: its id and name, three independent boolean flags,
 * and one GoodsInfo, all set and read without checks or coupling between them.
 */
package com.drarotra.driver.entity;

/**
 * 店铺信息
 *
 */
public class StoreInfo {
    private String store_id;//店铺ID
    private String store_name;//店铺名称

    /**
     * These flags start false and change only through their own setters; none updates another.
     */
    private boolean isChoosed;
    private boolean isEditor;
    private boolean ActionBarEditor;
    private int flag;
    /**
     * 商品信息
     */
    public GoodsInfo goodsInfo;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getStore_id() {
        return this.store_id;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public boolean isActionBarEditor() {
        return this.ActionBarEditor;
    }

    public boolean isChoosed() {
        return this.isChoosed;
    }

    public boolean isEditor() {
        return this.isEditor;
    }

    public void setActionBarEditor(boolean actionBarEditor) {
        this.ActionBarEditor = actionBarEditor;
    }

    public void setChoosed(boolean choosed) {
        this.isChoosed = choosed;
    }

    public void setEditor(boolean editor) {
        this.isEditor = editor;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setStore_id(String storeId) {
        this.store_id = storeId;
    }

    public void setStore_name(String storeName) {
        this.store_name = storeName;
    }
}
