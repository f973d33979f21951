/*
 * Models a contacts response that can go through Java serialization. It holds a ret code, text and
 * a ContactsDataEntity split into a fixed list of service entries and a list of letter groups,
 * each group holding ContactsDetailEntity items. The fixed and list fields start as empty
 * ArrayLists, so they are non-null on a fresh object, but the setters accept null and replace
 * them. The nested classes implement Serializable because Java serialization throws
 * NotSerializableException for any non-transient field whose object does not.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity implements Serializable{

    /**
     * Fixed version id; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -102804944027105119L;
    private int ret;
    private String text;
    /**
     * Has no default, so calling getData().getFixed() on a fresh object throws
     * NullPointerException until setData runs.
     */
    private ContactsDataEntity data;

    public ContactsDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ContactsDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ContactsDataEntity implements Serializable {

        /**
         * Starts as an empty list, so getFixed returns non-null unless setFixed was passed null;
         * the same holds for list and setList.
         */
        private List<FixedEntity> fixed = new ArrayList<>();//客服列表

        private List<ContactsEntity> list = new ArrayList<>();//非客服列表

        public List<FixedEntity> getFixed() {
            return fixed;
        }

        public List<ContactsEntity> getList() {
            return list;
        }

        public void setFixed(List<FixedEntity> fixed) {
            this.fixed = fixed;
        }

        public void setList(List<ContactsEntity> list) {
            this.list = list;
        }

        /**
         * One group of contacts under a letter string; its list has no default and is null until
         * setList runs.
         */
        public static class ContactsEntity implements Serializable {
            private String letter;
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

        /**
         * One service entry whose serviceId and avatar_id are ints defaulting to 0, so 0 cannot be
         * told apart from unset, while its string fields may be null.
         */
        public static class FixedEntity implements Serializable {
            private int serviceId;//客服id
            private int target_type;//指向类型
            private String target_val;//指向的值
            private String avatar;//服务头像
            private String nickname; //服务昵称
            private int avatar_id;  //头像图片id

            public String getAvatar() {
                return avatar;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getServiceId() {
                return serviceId;
            }

            public int getTarget_type() {
                return target_type;
            }

            public String getTarget_val() {
                return target_val;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }
        }

    }
}
