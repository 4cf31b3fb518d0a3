/*
 * Callbacks that card field watchers use to report completion, selection and text.
 */
package app.cardinput;

public interface CardInputListener {
    void onFieldCompleted();

    void onFieldSelected(int focusIndex);

    void onTextChanged(String text);

    void onFieldCleared();
}
