/*
 * Groups the two account-deletion agreement values under the nested Data class; the outer class
 * declares no fields of its own.
 */
package com.qianfanyun.base.entity.my;

/**
 * The user's privacy status as the server answers it; Data holds the account-deletion agreement.
 */
public class PrivateStatusEntity {

    public static class Data {
        /**
         * The agreement text, null until setDelete_user_agreement is called.
         */
        private String delete_user_agreement;
        /**
         * The agreement's link, kept apart from the text; it is also null until its setter runs.
         */
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
