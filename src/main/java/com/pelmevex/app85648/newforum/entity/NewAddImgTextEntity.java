/*
 * Serializable content of one text-and-image block: input text, mention text and ids, attached
 * files, a position and a hint. The mention ids are kept both as a comma-joined string and as an
 * int array. Only setAtUidsArray writes both forms together.
 */
package com.pelmevex.app85648.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {
    /**
     * Starts as an empty string; atContent, atUids and hintName start as null.
     */
    private String inputContent = "";
    private String atContent;
    private String atUids;
    /**
     * Starts as an empty list. The getter returns this same list, so changes through it reach the
     * entity.
     */
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Defaults to -1 until setPosition is called.
     */
    private int position = -1;
    private String hintName;
    private int[] atUidsInt;

    /**
     * Fixed value, so serialized forms keep matching while the class's fields stay compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Rebuilds atUids from the array. For {12, 34, 5} the result is "12,34,5"; for an empty array
     * it is "". The array must be non-null because its length is read.
     */
    public void setAtUidsArray(int[] atUidsInt) {
        this.atUids = "";
        this.atUidsInt = atUidsInt;
        // A comma is added after every element except the last, so the string has no trailing
        // separator.
        for (int i = 0; i < atUidsInt.length; i++) {
            if (i != atUidsInt.length - 1)
                this.atUids = this.atUids + atUidsInt[i] + ",";
            else
                this.atUids = this.atUids + atUidsInt[i];
        }
    }

    /**
     * Sets only the array and leaves the atUids string as it was, so the two can differ
     * afterwards.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    /**
     * Stores the given reference without copying; the caller and the entity share that list.
     */
    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the id array's elements; imagePath relies on the list's own
        // toString.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
