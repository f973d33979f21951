/*
 * Models the recommended-people answer as a public data list of PaiFriendRecommendData entries,
 * each with public fields and matching getters. The list stays null until something fills it.
 */
package com.pelmevex.app85648.entity.pai;

import java.util.List;

/** The recommended people (goddess list). */
public class PaiFriendRecommendEntity {
    public List<PaiFriendRecommendData> data;

    /** One person: who, how far, age ("0岁": unknown), height, likes; avatar type 2 is a video, have_audio 1 a voice intro. */
    public static class PaiFriendRecommendData {
        public int user_id;
        public String user_name;
        public String avatar;
        /**
         * An int code; 2 means the avatar URL points to a video, as it does for the meet cards.
         */
        public int avatar_type;
        /**
         * An int flag, not a boolean. 1 marks a voice intro, and a value that was never set stays
         * 0.
         */
        public int have_audio;
        public String distance;
        public String age;
        public String height;
        public String like_times_total;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public int getHave_audio() {
            return have_audio;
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

        public String getLike_times_total() {
            return like_times_total;
        }
    }
}
