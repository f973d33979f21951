package com.pelmevex.app85648.entity.gift;

import com.qianfanyun.base.entity.BaseEntity;

/** The answer to giving a gift: is_pay 1 when it was paid from the user's gold, else the order to pay. */
public class GiftSendApiEntity extends BaseEntity<GiftSendApiEntity.DataEntity> {

    public static class DataEntity {
        public int is_pay;
        /**
         * order_id is 0 when the key is absent.
         */
        public int order_id;

        public int getIs_pay() {
            return is_pay;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
