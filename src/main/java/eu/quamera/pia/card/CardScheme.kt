/*
 * Maps each CardBrand to a CardScheme, and each CardScheme to a SchemeType. Also keeps one
 * exclusion set in the companion, shared by every caller. excludesCard tests a brand against that
 * set. Exclusions take effect only after setExcludeCardSchemeSet has been called.
 */
package eu.quamera.pia.card

import eu.quamera.pia.data.model.SchemeType

/**
 * Both VISA brands map to visa. NOT_SUPPORTED_CREDIT_CARD gives null, so the property type is
 * CardScheme?.
 */
internal val CardBrand.cardScheme
    get() = when (this) {
        CardBrand.VISA_19, CardBrand.VISA -> CardScheme.visa
        CardBrand.MASTERCARD -> CardScheme.masterCard
        CardBrand.AMEX -> CardScheme.amex
        CardBrand.DINERS_CLUB_INTERNATIONAL -> CardScheme.dinersClubInternational
        CardBrand.DANKORT -> CardScheme.dankort
        CardBrand.JCB -> CardScheme.jcb
        CardBrand.MAESTRO -> CardScheme.maestro
        CardBrand.SGROUP -> CardScheme.sBusiness
        CardBrand.CO_BRANDED_DANKORT -> CardScheme.coBrandedDankort
        CardBrand.FORBRUGSFORENINGEN -> CardScheme.forbrugsforeningen
        CardBrand.NOT_SUPPORTED_CREDIT_CARD -> null
    }

internal enum class CardScheme {
    amex,
    visa,
    masterCard,
    dinersClubInternational,
    jcb,
    dankort,
    coBrandedDankort,
    maestro,
    forbrugsforeningen,

    // add s-Business card scheme into enum field.
    sBusiness;

    companion object {
        /**
         * The set starts empty, so excludesCard returns false for every brand until a set is
         * supplied.
         */
        private var excludedCardSchemeSet: Set<CardScheme> = HashSet()

        /**
         * Replaces the set of card schemes that are to be excluded.
         */
        fun setExcludeCardSchemeSet(newSet: Set<CardScheme>) {
            // The set is copied, so later changes to the caller's set do not alter the exclusions.
            excludedCardSchemeSet = HashSet(newSet)
        }

        /**
         * Example: with {amex} excluded, AMEX gives true and VISA gives false.
         * NOT_SUPPORTED_CREDIT_CARD has a null scheme that matches no entry, so it gives false.
         */
        fun excludesCard(cardType: CardBrand): Boolean {
            var shouldExcludeCard = false
            for (scheme in excludedCardSchemeSet) {
                if (shouldExcludeCard || cardType.cardScheme == scheme) {
                    shouldExcludeCard = true
                    break
                }
            }

            return shouldExcludeCard
        }
    }
}

/**
 * The names differ here: sBusiness maps to SGROUP, the counterpart of CardBrand.SGROUP.
 */
internal val CardScheme.schemeType: SchemeType
    get() = when (this) {
        CardScheme.amex -> SchemeType.AMEX
        CardScheme.visa -> SchemeType.VISA
        CardScheme.masterCard -> SchemeType.MASTER_CARD
        CardScheme.dinersClubInternational -> SchemeType.DINERS_CLUB_INTERNATIONAL
        CardScheme.jcb -> SchemeType.JCB
        CardScheme.dankort -> SchemeType.DANKORT
        CardScheme.coBrandedDankort -> SchemeType.CO_BRANDED_DANKORT
        CardScheme.maestro -> SchemeType.MAESTRO
        CardScheme.forbrugsforeningen -> SchemeType.FORBRUGSFORENINGEN
        CardScheme.sBusiness -> SchemeType.SGROUP
    }
