/*
 * Holds ContactsDetailEntity records bucketed by a letter string in ContactsEntity, wrapped with
 * an int ret and a String text. It has the same structure as GroupSelectContactsEntity, but it is
 * a separate type, so values of one cannot be assigned to the other. Getters return lists as
 * stored, or null if unset, and nothing orders or deduplicates the letters.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class PickAtUserEntity {

    private List<ContactsEntity> data;
    private int ret;
    private String text;

    public List<ContactsEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ContactsEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ContactsEntity {

        private String letter;
        /**
         * getList returns this same list object, so edits made through it change this bucket.
         */
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }

    }
}
