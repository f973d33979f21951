/*
 * Models the meet-cards answer in three nested layers: the outer data field, the list inside it,
 * and one card per element. Every field is public and the getters only echo them. data and list
 * stay null until something fills them, so each layer needs a null check before use.
 */
package com.pelmevex.app85648.entity.pai;

import java.util.List;

/** The people offered as meet cards. */
public class PaiFriendMeetEntity {
    public PaiFriendMeetData data;

    public static class PaiFriendMeetData {
        public List<PaiFriendMeetList> list;

        /** One card: who, how far, age ("0岁": unknown), height, constellation, likes; avatar type 2 is a video. */
        public static class PaiFriendMeetList {
            /**
             * Has no getter, so callers read the public field directly.
             */
            public int user_id;
            public String user_name;
            public String user_avatar;
            /**
             * An int code for the avatar's kind; 2 means user_avatar is a video.
             */
            public int user_avatar_type;
            public String distance;
            public String age;
            public String height;
            public String constellation;
            /**
             * Kept as text, like distance, age and height, so it is shown as given and not
             * computed here.
             */
            public String like_times_total;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public String getDistance() {
                return distance;
            }

            public String getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getLike_times_total() {
                return like_times_total;
            }
        }
    }
}
