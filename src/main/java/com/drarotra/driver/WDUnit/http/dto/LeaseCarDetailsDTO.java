/*
 * An answer whose list field is a Detail that pairs a LeaseCarDetails prod with its StoreDTO
 * store. getList and both Detail getters can return null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class LeaseCarDetailsDTO extends CodeDTO {

    private Detail list;

    public Detail getList() {
        return list;
    }

    public static class Detail {

        private LeaseCarDetails prod;
        private StoreDTO store;

        public LeaseCarDetails getProd() {
            return prod;
        }

        public StoreDTO getStore() {
            return store;
        }
    }
}
