/*
 * Colour string paired with whether it is currently selected, set at construction.
 */
package com.pelmevex.app85648.newforum.entity;

public class ChooseColorEntity {

    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
