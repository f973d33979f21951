/*
 * Mutable state of text-formatting buttons: style flags, alignment flags, list flags, a colour
 * string and a font size.
 */
package com.pelmevex.app85648.newforum.entity;

public class BottomNavConfig {
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;
    public String color;
    /**
     * Starts at 3; resetDate leaves it unchanged.
     */
    public int fontSize = 3;
    /**
     * Clears the boolean flags only; color and fontSize keep their current values.
     */
    public void resetDate(){
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
