package eu.quamera.pia.data.model;

import java.util.Locale;

/**
 * Stand-in for the card-payment SDK's PiaLanguage: the language its screens are shown in
 * (PiaInterfaceConfiguration.setPiaLanguage).
 */
public enum PiaLanguage {
    ENGLISH("en"),
    SWEDISH("sv"),
    NORWEGIAN("nb"),
    DANISH("da"),
    FINNISH("fi");

    public final String languageTag;

    PiaLanguage(String languageTag) {
        this.languageTag = languageTag;
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(languageTag);
    }
}
