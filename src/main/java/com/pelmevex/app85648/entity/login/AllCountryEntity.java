package com.pelmevex.app85648.entity.login;

/** One row of the country picker: a letter header (letter set) or a country (countryEntity set). */
public class AllCountryEntity {
    /**
     * Set exactly one of letter and countryEntity; the one left null tells which kind of row this
     * is.
     */
    private String letter;
    private CountryDetailEntity countryEntity;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }
}
