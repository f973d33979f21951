package com.pelmevex.app85648.entity.login;

/** A country picked for phone numbers: its name and dialing prefix (e.g. "+86"). */
public class CountryDetailEntity {
    /**
     * Both values are final and set once in the constructor, and there are no setters.
     */
    private final String country;
    private final String mobile_prefix;

    public CountryDetailEntity(String country, String mobile_prefix) {
        this.country = country;
        this.mobile_prefix = mobile_prefix;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }
}
