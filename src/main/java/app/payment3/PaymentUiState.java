/*
 * Immutable snapshot of the payment screen, held in PaymentViewModel's state flow. It carries the
 * chosen card and its name, the card list resource, loading and remove-dialog flags, a pending
 * result event and a navigation-block flag. Writers never change a snapshot; they build a new one
 * with copy and swap it in by compare-and-set. equals and hashCode compare every field by value,
 * so a MutableStateFlow treats a rebuilt state with the same fields as unchanged and does not emit
 * it.
 */
package app.payment3;

import app.paymentcard.PaymentCardResult;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class PaymentUiState {

  public final PaymentCard currentCard;
  public final Resource paymentCards;
  public final PaymentCardResult paymentUIEvent;
  /**
   * Among the shown writers, only BlockNavigationJob changes this flag; every other copy call
   * keeps bit 64 set.
   */
  public final boolean blockNavigation;
  public final String currentCardName;
  public final boolean loading;
  public final boolean removeCardDialogVisible;

  public PaymentUiState(PaymentCard currentCard, String currentCardName, boolean loading,
      Resource paymentCards, boolean removeCardDialogVisible, PaymentCardResult paymentUIEvent,
      boolean blockNavigation) {
    this.currentCard = currentCard;
    this.currentCardName = currentCardName;
    this.loading = loading;
    this.paymentCards = paymentCards;
    this.removeCardDialogVisible = removeCardDialogVisible;
    this.paymentUIEvent = paymentUIEvent;
    this.blockNavigation = blockNavigation;
  }

  // A set bit in mask keeps the state's own value for that field.
  public static PaymentUiState copy(PaymentUiState state, PaymentCard currentCard,
      boolean loading, Resource paymentCards, boolean removeCardDialogVisible,
      boolean blockNavigation, int mask) {
    // Bits: 1 currentCard, 4 loading, 8 paymentCards, 16 removeCardDialogVisible, 64
    // blockNavigation. For example, mask 123 (1+2+8+16+32+64) leaves only bit 4 clear, so only
    // loading is taken from the argument.
    PaymentCard newCard = (mask & 1) != 0 ? state.currentCard : currentCard;
    // The name is always carried over whatever bit 2 holds, so copy offers no way to change it.
    String newCardName = state.currentCardName;
    boolean newLoading = (mask & 4) != 0 ? state.loading : loading;
    Resource newPaymentCards = (mask & 8) != 0 ? state.paymentCards : paymentCards;
    boolean newDialogVisible = (mask & 16) != 0
        ? state.removeCardDialogVisible
        : removeCardDialogVisible;
    // The pending event is likewise always kept, whatever bit 32 holds.
    PaymentCardResult newEvent = state.paymentUIEvent;
    boolean newBlockNavigation = (mask & 64) != 0 ? state.blockNavigation : blockNavigation;
    return new PaymentUiState(newCard, newCardName, newLoading, newPaymentCards,
        newDialogVisible, newEvent, newBlockNavigation);
  }

  @Override
  public final boolean equals(Object other) {
    // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal and
    // otherwise calls equals.
    if (this == other) {
      return true;
    } else if (!(other instanceof PaymentUiState)) {
      return false;
    } else {
      if (!Intrinsics.areEqual(this.currentCard, ((PaymentUiState) other).currentCard)) {
        return false;
      } else if (!Intrinsics.areEqual(this.currentCardName,
          ((PaymentUiState) other).currentCardName)) {
        return false;
      } else if (this.loading != ((PaymentUiState) other).loading) {
        return false;
      } else if (!Intrinsics.areEqual(this.paymentCards,
          ((PaymentUiState) other).paymentCards)) {
        return false;
      } else if (this.removeCardDialogVisible
          != ((PaymentUiState) other).removeCardDialogVisible) {
        return false;
      } else if (!Intrinsics.areEqual(this.paymentUIEvent,
          ((PaymentUiState) other).paymentUIEvent)) {
        return false;
      } else if (this.blockNavigation
          != ((PaymentUiState) other).blockNavigation) {
        return false;
      }
      return true;
    }
  }

  @Override
  public final int hashCode() {
    PaymentCard card = this.currentCard;
    // Uses the usual 31-multiplier hash over the same seven fields that equals checks, with null
    // counting as 0, so equal states always hash alike.
    int result = (card == null ? 0 : card.hashCode()) * 31;
    String cardName = this.currentCardName;
    result = (result + (cardName == null ? 0 : cardName.hashCode())) * 31;
    result = (result + Boolean.hashCode(this.loading)) * 31;
    Resource cards = this.paymentCards;
    result = (result + (cards == null ? 0 : cards.hashCode())) * 31;
    result = (result + Boolean.hashCode(this.removeCardDialogVisible)) * 31;
    PaymentCardResult event = this.paymentUIEvent;
    result = (result + (event != null ? event.hashCode() : 0)) * 31;
    return Boolean.hashCode(this.blockNavigation) + result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("PaymentUiState(currentCard=");
    builder.append(this.currentCard);
    builder.append(", currentCardName=");
    builder.append(this.currentCardName);
    builder.append(", loading=");
    builder.append(this.loading);
    builder.append(", paymentCards=");
    builder.append(this.paymentCards);
    builder.append(", removeCardDialogVisible=");
    builder.append(this.removeCardDialogVisible);
    builder.append(", paymentUIEvent=");
    builder.append(this.paymentUIEvent);
    builder.append(", blockNavigation=");
    builder.append(this.blockNavigation);
    builder.append(')');
    return builder.toString();
  }
}
