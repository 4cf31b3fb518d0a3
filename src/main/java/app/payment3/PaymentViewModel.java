/*
 * Holds the payment-card screen state and turns each PaymentCardAction into state changes, job
 * coroutines and analytics clicks. State lives in a MutableStateFlow of PaymentUiState, exposed
 * read-only as uiStateFlow. Every synchronous update copies the current snapshot and installs it
 * by compare-and-set, retrying if another writer got in first. Longer work runs as job coroutines
 * in the view model scope; they receive this instance and write back to the same flow. Results go
 * through a single-slot channel shared as uiEvents, and a Compose state flag stops a second
 * add-card flow from starting while one is running.
 */
package app.payment3;

import analytics.Click;
import analytics.OnboardFinishEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.core.CoreHolder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModelKt;

import app.paymentcard.AddPaymentCard;
import app.paymentcard.CancelAddPaymentCard;
import app.paymentcard.ChoosePaymentCard;
import app.paymentcard.ConfirmRemovePaymentCard;
import app.paymentcard.FinishAddPaymentCard;
import app.paymentcard.LoadPaymentCards;
import app.paymentcard.NamePaymentCard;
import app.paymentcard.OpenAddPaymentCard;
import app.paymentcard.OpenPaymentCardList;
import app.paymentcard.PaymentCardAction;
import app.paymentcard.PaymentCardResult;
import app.paymentcard.RemovePaymentCard;

import app.receipt.CardAdder;
import app.receipt.CardGroupUpdater;
import app.receipt.CardListLoader;
import app.receipt.ReceiptHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public final class PaymentViewModel extends ViewModel {

  public final CardListLoader cardsRepository;
  public final StateFlow<PaymentUiState> uiStateFlow;
  public final ReceiptHolder paymentService;
  public final CardGroupUpdater cardRemover;
  public final ReceiptHolder receiptService;
  public final CardAdder navigationEvents;
  public final CoreHolder analytics;
  /**
   * Writable source of uiStateFlow, also written by the job classes, so every write here goes
   * through compare-and-set rather than a plain set that could drop a concurrent change.
   */
  public final MutableStateFlow uiState;
  public final Channel eventChannel;
  public final SharedFlow<PaymentCardResult> uiEvents;
  public final MutableState addingCard;

  public PaymentViewModel(CardListLoader cardsRepository, ReceiptHolder paymentService,
      CardGroupUpdater cardRemover, ReceiptHolder receiptService, CardAdder navigationEvents,
      CoreHolder analytics) {
    this.cardsRepository = cardsRepository;
    this.paymentService = paymentService;
    this.cardRemover = cardRemover;
    this.receiptService = receiptService;
    this.navigationEvents = navigationEvents;
    this.analytics = analytics;
    MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(
        new PaymentUiState(null, null, false, null, false, null, false));
    this.uiState = stateFlow;
    this.uiStateFlow = FlowKt.asStateFlow(stateFlow);
    // Capacity 1 with SUSPEND: one result can wait unread, and a second send suspends its sender
    // until the first is taken.
    Channel channel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
    this.eventChannel = channel;
    // receiveAsFlow hands each result to a single collector. shareIn with replay 0 then passes it
    // to the current subscribers only, so a subscriber that arrives later misses it. The upstream
    // keeps running for 5 seconds after the last subscriber leaves.
    this.uiEvents = FlowKt.shareIn(FlowKt.receiveAsFlow(channel),
        ViewModelKt.getViewModelScope(this),
        SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
        0);
    // Re-entry guard for the add-card flow; structural equality means setting the same Boolean
    // again does not notify readers.
    this.addingCard = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
  }

  /**
   * Dispatches on the action's runtime type. Action types without a branch do nothing, and a null
   * action fails the parameter check.
   */
  public final void onEvent(PaymentCardAction event) {
    Intrinsics.checkNotNullParameter(event, "event");
    boolean isAddCard = event instanceof AddPaymentCard;
    MutableState addingCard = this.addingCard;
    CoreHolder analytics = this.analytics;
    MutableStateFlow uiState = this.uiState;
    if (isAddCard) {
      AddPaymentCard addEvent = (AddPaymentCard) event;
      // While a card is being added, a repeated AddPaymentCard skips the state update and job
      // launch but still records the click below.
      if (!((Boolean) addingCard.getValue()).booleanValue()) {
        addingCard.setValue(Boolean.TRUE);
        while (true) {
          Object value = uiState.getValue();
          PaymentUiState prevUiState = (PaymentUiState) value;
          // Mask 123 leaves only bit 4 clear, so this sets loading to true and keeps every other
          // field.
          PaymentUiState newUiState = PaymentUiState.copy(prevUiState, null,
              true, null, false, false, 123);
          if (uiState.compareAndSet(value, newUiState)) {
            break;
          }
        }

        // AddCardJob receives the launcher carried by the action.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddCardJob(this, addEvent.launcher));
      }

      analytics.sendEvent(new Click("payment_options_add"));
    } else if (event instanceof CancelAddPaymentCard) {
      while (true) {
        Object value = uiState.getValue();
        PaymentUiState prevUiState = (PaymentUiState) value;
        // Same mask as above, now clearing loading before the guard is released.
        PaymentUiState newUiState = PaymentUiState.copy(prevUiState, null,
            false, null, false, false, 123);
        if (uiState.compareAndSet(value, newUiState)) {
          break;
        }
      }

      addingCard.setValue(Boolean.FALSE);
    } else if (event instanceof ChoosePaymentCard) {
      ChoosePaymentCard chooseEvent = (ChoosePaymentCard) event;
      while (true) {
        Object value = uiState.getValue();
        PaymentUiState prevUiState = (PaymentUiState) value;
        // Mask 126 leaves only bit 1 clear, replacing currentCard with the chosen card; loading
        // stays as it was despite the false argument.
        PaymentUiState newUiState = PaymentUiState.copy(prevUiState, chooseEvent.card,
            false, null, false, false, 126);
        if (uiState.compareAndSet(value, newUiState)) {
          break;
        }
      }

      analytics.sendEvent(new Click("fueling_payment_options_select_card"));
    } else if (event instanceof LoadPaymentCards) {
      while (true) {
        Object value = uiState.getValue();
        PaymentUiState prevUiState = (PaymentUiState) value;
        PaymentUiState newUiState = PaymentUiState.copy(prevUiState, null,
            true, null, false, false, 123);
        if (uiState.compareAndSet(value, newUiState)) {
          break;
        }
      }

      // LoadCardsJob and a BlockNavigationJob that resets blockNavigation to false are launched as
      // independent coroutines, so neither waits for the other.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCardsJob(this));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockNavigationJob(this, false, null));
    } else if (event instanceof FinishAddPaymentCard) {
      FinishAddPaymentCard finishEvent = (FinishAddPaymentCard) event;
      while (true) {
        Object value = uiState.getValue();
        PaymentUiState prevUiState = (PaymentUiState) value;
        // Loading is set to true before FinishAddCardJob starts with the transaction id from the
        // action.
        PaymentUiState newUiState = PaymentUiState.copy(prevUiState, null,
            true, null, false, false, 123);
        if (uiState.compareAndSet(value, newUiState)) {
          break;
        }
      }

      BuildersKt.launch(ViewModelKt.getViewModelScope(this),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishAddCardJob(this, finishEvent.transactionId));
    } else if (event instanceof NamePaymentCard) {
      NamePaymentCard nameEvent = (NamePaymentCard) event;
      // No state change here; the name is handed straight to NameCardJob.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NameCardJob(this, nameEvent.name));
      analytics.sendEvent(new Click("payment_card_name"));
    } else if (event instanceof RemovePaymentCard) {
      RemovePaymentCard removeEvent = (RemovePaymentCard) event;
      while (true) {
        Object value = uiState.getValue();
        PaymentUiState prevUiState = (PaymentUiState) value;
        // Mask 107 clears bits 4 and 16: loading becomes true and removeCardDialogVisible becomes
        // false, while the card, the card list and the block flag are kept.
        PaymentUiState newUiState = PaymentUiState.copy(prevUiState, null,
            true, null, false, false, 107);
        if (uiState.compareAndSet(value, newUiState)) {
          break;
        }
      }

      BuildersKt.launch(ViewModelKt.getViewModelScope(this),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveCardJob(this, removeEvent.cardId));
      analytics.sendEvent(new Click("payment_card_remove"));
    } else if (event instanceof ConfirmRemovePaymentCard) {
      while (true) {
        Object value = uiState.getValue();
        PaymentUiState prevUiState = (PaymentUiState) value;
        // Mask 111 clears only bit 16, so each ConfirmRemovePaymentCard toggles
        // removeCardDialogVisible: false becomes true, and a second call turns it back to false.
        PaymentUiState newUiState = PaymentUiState.copy(prevUiState, null,
            false, null,
            !((PaymentUiState) uiState.getValue()).removeCardDialogVisible, false, 111);
        if (uiState.compareAndSet(value, newUiState)) {
          break;
        }
      }

      analytics.sendEvent(new Click("payment_card_remove_confirmed"));
    } else if (event instanceof OpenAddPaymentCard) {
      // Only an analytics event is sent; state is untouched.
      analytics.sendEvent(new OnboardFinishEvent("complete_without_payment_added"));
    } else if (event instanceof OpenPaymentCardList) {
      // Sets blockNavigation to true through a BlockNavigationJob rather than inline.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockNavigationJob(this, true, null));
    }
  }
}
