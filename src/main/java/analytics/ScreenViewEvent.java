/*
 * Turns a navigation route into a "screen_view" analytics event. parameters looks the route up in
 * a fixed table of screen names. Routes not found there are matched by prefix, and anything left
 * gets a null screen_name. For one route the result also depends on the previous route. The
 * destination is chosen in the constructor, and the route and previous route are kept as fields,
 * so equality and hashing follow the raw routes rather than the mapped screen name.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScreenViewEvent extends AnalyticsEvent {
    public final String route;
    public final String previousRoute;

    public ScreenViewEvent(String route, String previousRoute) {
        // Only "FoodDetailsBottomSheet" is sent to both destinations; every other route goes to
        // Firebase only.
        super("screen_view", Intrinsics.areEqual(route, "FoodDetailsBottomSheet") ? EventDestination.BOTH : EventDestination.FIREBASE, parameters(route, previousRoute));
        this.route = route;
        this.previousRoute = previousRoute;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String route, String previousRoute) {
        Bundle bundle = new Bundle();
        // Maps the navigation route to the screen name reported to analytics.
        String screenName;
        // Switching on a String calls route.hashCode, so a null route throws NullPointerException
        // here; the matching itself is exact and case-sensitive.
        switch (route) {
            case "profile_support_route":
                screenName = "support_view";
                break;
            case "payment_card_name_route":
                screenName = "name_card_view";
                break;
            case "marketing_permission_route":
                screenName = "marketing_consents_view";
                break;
            case "settings_route":
                screenName = "settings_view";
                break;
            case "email_sent_route":
                screenName = "email_verification_view";
                break;
            case "PhoneNumberBottomSheet":
                screenName = "fill_phone_number_view";
                break;
            case "fill_information_route":
                screenName = "fill_information_view";
                break;
            case "signup_route":
                screenName = "choose_login_type_view";
                break;
            case "profile_route":
                screenName = "profile_view";
                break;
            case "LanguageBottomSheet":
                screenName = "language_view";
                break;
            case "terms_of_service_view":
                screenName = "terms_of_service_view";
                break;
            case "station_filter_route":
                screenName = "filter_view";
                break;
            case "payment_card_detail_route":
                screenName = "payment_card_view";
                break;
            case "receipt_list_route":
                screenName = "receipts_view";
                break;
            // Both this route and payment_list_external_route report the same payment_options_view
            // name, so the two cannot be told apart in the data.
            case "payment_list_route":
                screenName = "payment_options_view";
                break;
            case "NearbyStoresBottomSheet":
                screenName = "nearby_stores_view";
                break;
            case "station_route":
                screenName = "map_view";
                break;
            case "food_route":
                screenName = "food_list_view";
                break;
            case "receipt_detail_route":
                screenName = "receipt_details_view";
                break;
            case "payment_card_added_route":
                // The same route gives two screen names: coming from onboarding_route it reports
                // the onboarding success view, and from any other route, or with a null previous
                // route, it reports checkmark_view.
                screenName = Intrinsics.areEqual(previousRoute, "onboarding_route")
                        ? "onboarding_add_payment_method_success_view"
                        : "checkmark_view";
                break;
            case "account_details":
                screenName = "account_details_view";
                break;
            case "account_delete":
                screenName = "account_deletion_view";
                break;
            case "offers_route":
                screenName = "offers_view";
                break;
            case "account_sign_out":
                screenName = "logout_view";
                break;
            case "notifications_route":
                screenName = "notification_center_view";
                break;
            case "FoodDetailsBottomSheet":
                screenName = "food_details_view";
                break;
            case "home_route":
                screenName = "home_view";
                break;
            case "MarketingItemBottomSheet":
                screenName = "offer_details_view";
                break;
            case "HomeMultipleStationsBottomSheet":
                screenName = "fueling_station_confirmation_view";
                break;
            case "onboarding_route":
                screenName = "intro_view";
                break;
            case "terms_and_conditions_route":
                screenName = "terms_conditions_view";
                break;
            case "login_route":
                screenName = "in_app_login_type_view";
                break;
            case "SkipRegistrationDialog":
                screenName = "continue_without_registration_view";
                break;
            case "payment_list_external_route":
                screenName = "payment_options_view";
                break;
            case "payment_card_add_route":
                screenName = "add_payment_method_intro_view";
                break;
            default:
                // Routes that carry extra path data are matched by case-sensitive prefix. For
                // example, "fueling_pumps/12" gives pump_selection_view and
                // "station_detail_route/7" gives station_view, while an unknown route such as
                // "about" ends up null.
                screenName = StringsKt.startsWith(route, "fueling_delivery_note", false) ? "delivery_note_view"
                        : StringsKt.startsWith(route, "fueling_progress", false) ? "fueling_processing_view"
                        : StringsKt.startsWith(route, "fueling_pumps", false) ? "pump_selection_view"
                        : StringsKt.startsWith(route, "station_detail_route", false) ? "station_view" : null;
                break;
        }
        // The key is always written; for an unknown route it holds null.
        bundle.putString("screen_name", screenName);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenViewEvent)) {
            return false;
        } else {
            ScreenViewEvent that = (ScreenViewEvent)other;
            // Compares the raw routes, so two events that map to the same screen name but come
            // from different previous routes are not equal.
            if (!Intrinsics.areEqual(this.route, that.route)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.previousRoute, that.previousRoute);
            }
        }
    }

    @Override
    public final int hashCode() {
        // route is hashed directly, and a null previousRoute contributes 0 before the
        // 31-multiplier combine.
        int result = this.route.hashCode();
        String previous = this.previousRoute;
        int previousHash;
        if (previous == null) {
            previousHash = 0;
        } else {
            previousHash = previous.hashCode();
        }

        return result * 31 + previousHash;
    }

    @Override
    public final String toString() {
        return "Screen(route=" + this.route + ", previousRoute=" + this.previousRoute + ')';
    }
}
