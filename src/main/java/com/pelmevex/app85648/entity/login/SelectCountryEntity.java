package com.pelmevex.app85648.entity.login;

import java.util.ArrayList;
import java.util.List;

/** The countries one may pick for a phone number, in groups by initial letter. */
public class SelectCountryEntity {

    public static class CountryDataEntity {
        private final String letter;
        /**
         * The list starts empty and is never replaced, because the field is final; callers fill it
         * through getList.
         */
        private final List<CountryDetailEntity> list = new ArrayList<>();

        public CountryDataEntity(String letter) {
            this.letter = letter;
        }

        public String getLetter() {
            return letter;
        }

        /**
         * Returns the list held here, not a copy.
         */
        public List<CountryDetailEntity> getList() {
            return list;
        }
    }
}
