/*
 * Pairs a ContactsDetailEntity with a letter string; the letter field is declared after its
 * accessors, and getLetter returns an empty string instead of null.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class PickAtEntity {
    private ContactsDetailEntity contactsDetailEntity;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public String getLetter() {
        return letter == null?"":letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    private String letter;
}
