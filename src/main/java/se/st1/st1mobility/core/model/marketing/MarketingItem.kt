/*
 * Display fields that Ad and Offer both provide, all nullable here.
 */
package se.st1.st1mobility.core.model.marketing

interface MarketingItem {
    val imageUrl: String?
    val imageLargeUrl: String?
    val title: String?
    val description: String?
    val descriptionLong: String?
}
