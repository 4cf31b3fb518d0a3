/*
 * Default methods give every screen colour as a fixed ARGB int, so an implementation needs to
 * override only the colours it changes.
 */
package eu.quamera.pia.ui.themes;

import android.graphics.Color;

/**
 * Stand-in for the card-payment SDK's PiaSDKTheme: the colours of the SDK's screens. An app may
 * give its own (app.startup2.MutableColorTheme implements it); the defaults here are the SDK's
 * plain light theme, and a theme that does not keep colours ignores the setters.
 */
public interface PiaSDKTheme {
    default int getBackgroundColor() {
        return Color.WHITE;
    }

    default int getButtonBackgroundColor() {
        return 0xFF005AA0;
    }

    default int getButtonTextColor() {
        return Color.WHITE;
    }

    default int getCardIOBackgroundColor() {
        return Color.BLACK;
    }

    default int getCardIOButtonBackgroundColor() {
        return 0xFF005AA0;
    }

    default int getCardIOButtonTextColor() {
        return Color.WHITE;
    }

    default int getCardIOPreviewFrameColor() {
        return Color.GREEN;
    }

    default int getCardIOTextColor() {
        return Color.WHITE;
    }

    default int getLabelTextColor() {
        return Color.DKGRAY;
    }

    default int getSwitchOffTintColor() {
        return Color.LTGRAY;
    }

    default int getSwitchOnTintColor() {
        return 0xFF005AA0;
    }

    default int getSwitchThumbColor() {
        return Color.WHITE;
    }

    default int getTextFieldBackgroundColor() {
        return Color.WHITE;
    }

    default int getTextFieldBorderColor() {
        return Color.LTGRAY;
    }

    default int getTextFieldErrorColor() {
        return Color.RED;
    }

    default int getTextFieldHintColor() {
        return Color.GRAY;
    }

    default int getTextFieldSuccessColor() {
        return 0xFF2E7D32;
    }

    default int getTextFieldTextColor() {
        return Color.BLACK;
    }

    default int getTokenCardCVCLayoutBackgroundColor() {
        return Color.WHITE;
    }

    default int getToolbarColor() {
        return Color.WHITE;
    }

    default int getToolbarItemsColor() {
        return Color.BLACK;
    }

    default int getToolbarTitleColor() {
        return Color.BLACK;
    }

    default int getWebViewLoaderColor() {
        return 0xFF005AA0;
    }

    default int getWebViewNavigationBarColor() {
        return Color.WHITE;
    }

    default int getWebViewNavigationBarItemsColor() {
        return Color.BLACK;
    }

    default void setBackgroundColor(int color) {
    }

    default void setButtonBackgroundColor(int color) {
    }

    default void setButtonTextColor(int color) {
    }

    default void setCardIOBackgroundColor(int color) {
    }

    default void setCardIOButtonBackgroundColor(int color) {
    }

    default void setCardIOButtonTextColor(int color) {
    }

    default void setCardIOPreviewFrameColor(int color) {
    }

    default void setCardIOTextColor(int color) {
    }

    default void setLabelTextColor(int color) {
    }

    default void setSwitchOffTintColor(int color) {
    }

    default void setSwitchOnTintColor(int color) {
    }

    default void setSwitchThumbColor(int color) {
    }

    default void setTextFieldBackgroundColor(int color) {
    }

    default void setTextFieldBorderColor(int color) {
    }

    default void setTextFieldErrorColor(int color) {
    }

    default void setTextFieldHintColor(int color) {
    }

    default void setTextFieldSuccessColor(int color) {
    }

    default void setTextFieldTextColor(int color) {
    }

    default void setTokenCardCVCLayoutBackgroundColor(int color) {
    }

    default void setToolbarColor(int color) {
    }

    default void setToolbarItemsColor(int color) {
    }

    default void setToolbarTitleColor(int color) {
    }

    default void setWebViewLoaderColor(int color) {
    }

    default void setWebViewNavigationBarColor(int color) {
    }

    default void setWebViewNavigationBarItemsColor(int color) {
    }
}
