/*
 * Groups fourteen named values for one entry: twelve single ValueEntity fields, such as title,
 * price and address, plus tags as a named list of strings and images as a named list of
 * AttachesEntity. Each field is null until it is set, so callers must check a field before reading
 * it. Any value an entry lacks simply stays null. The getters and setters store and return the
 * same references, with no copying and no checks.
 */
package com.pelmevex.app85648.classify.entity;

import com.pelmevex.app85648.entity.AttachesEntity;

public class VarInListEntity {

    /**
     * The twelve single-value fields all share the ValueEntity type, so a caller reads each of
     * them the same way.
     */
    public ValueEntity title;
    public ValueEntity payment;
    public ValueEntity mobile;
    public ValueEntity content;
    public ValueEntity price;
    public ValueEntity address;
    public ValueEntity company;
    public ValueEntity position;
    public ValueEntity dest;
    public ValueEntity src;
    public ValueEntity start;
    public ValueEntity remarks;
    /**
     * tags and images use ValueListEntity, so each carries a name as well as its list. The inner
     * list may itself be null even when the wrapper is set, so both levels need a null check.
     */
    public ValueListEntity<String> tags;
    public ValueListEntity<AttachesEntity> images;

    /**
     * The accessors follow a different order from the field declarations, but each one only reads
     * or writes the field with the matching name.
     */
    public ValueEntity getTitle() {
        return title;
    }

    public ValueEntity getPayment() {
        return payment;
    }

    public ValueEntity getContent() {
        return content;
    }

    public ValueEntity getPrice() {
        return price;
    }

    public ValueEntity getMobile() {
        return mobile;
    }

    public ValueEntity getAddress() {
        return address;
    }

    public ValueEntity getCompany() {
        return company;
    }

    public ValueEntity getPosition() {
        return position;
    }

    public ValueEntity getDest() {
        return dest;
    }

    public ValueEntity getSrc() {
        return src;
    }

    public ValueEntity getStart() {
        return start;
    }

    public ValueListEntity<AttachesEntity> getImages() {
        return images;
    }

    public ValueEntity getRemarks() {
        return remarks;
    }

    public ValueListEntity<String> getTags() {
        return tags;
    }

    public void setTitle(ValueEntity title) {
        this.title = title;
    }

    public void setPayment(ValueEntity payment){
        this.payment = payment;
    }

    public void setPrice(ValueEntity price) { this.price = price; }

    public void setContent(ValueEntity content){
        this.content = content;
    }

    public void setImages(ValueListEntity<AttachesEntity> images){
        this.images = images;
    }

    public void setTags(ValueListEntity<String> tags) { this.tags = tags; }

    public void setRemarks(ValueEntity remarks){
        this.remarks = remarks;
    }

    public void setAddress(ValueEntity address){
        this.address = address;
    }

    public void setCompany(ValueEntity company){
        this.company = company;
    }

    public void setPosition(ValueEntity position) {
        this.position = position;
    }

    public void setDest(ValueEntity dest) {
        this.dest = dest;
    }

    public void setMobile(ValueEntity mobile) {
        this.mobile = mobile;
    }

    public void setSrc(ValueEntity src) {
        this.src = src;
    }

    public void setStart(ValueEntity start) {
        this.start = start;
    }
}
