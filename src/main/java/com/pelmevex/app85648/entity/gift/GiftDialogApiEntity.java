package com.pelmevex.app85648.entity.gift;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/** The gift list answer: the gifts on offer and the gold the user has left. */
public class GiftDialogApiEntity extends BaseEntity<GiftDialogApiEntity.DataEntity> {

    public static class DataEntity {
        /**
         * gifts starts as an empty list, so getGifts returns null only if the answer sets it null.
         */
        public List<GiftDialogEntity> gifts = new ArrayList<>();
        /**
         * The gold left arrives as text, while a gift's price is an int; parse before comparing
         * them.
         */
        public String gold;

        public List<GiftDialogEntity> getGifts() {
            return gifts;
        }

        public String getGold() {
            return gold;
        }
    }
}
