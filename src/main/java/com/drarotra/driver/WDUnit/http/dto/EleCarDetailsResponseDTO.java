/*
 * Wraps one EleCarDetailsDTO under the field named list; getList can return null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class EleCarDetailsResponseDTO extends CodeDTO {

    private EleCarDetailsDTO list;

    public EleCarDetailsDTO getList() {
        return list;
    }
}
