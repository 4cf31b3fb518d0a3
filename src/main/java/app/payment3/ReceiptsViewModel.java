/*
 * Drives the receipts screen. It keeps a ReceiptUiState in a MutableStateFlow, exposed read-only
 * as uiStateFlow, and maps each ReceiptAction to state changes, analytics events and job
 * coroutines in the view model scope. Construction and InitializeReceipts both launch the
 * ProfileViewModel job with this instance, and selectTab launches LoadReceiptJob for the tab's
 * year and month. Synchronous changes copy the current snapshot and install it by compare-and-set,
 * retrying on conflict. Navigation targets go out through a rendezvous channel that is read as
 * eventFlow.
 */
package app.payment3;

import analytics.Click;
import analytics.DownloadReceiptEvent;

import android.graphics.Bitmap;

import app.core.CoreHolder;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import base.YearMonth;

import androidx.lifecycle.ViewModelKt;

import app.paymentcard.CaptureBitmap;
import app.paymentcard.InitializeReceipts;
import app.paymentcard.ReceiptAction;
import app.paymentcard.ReceiptsDestination;
import app.paymentcard.ReloadReceipts;
import app.paymentcard.SelectReceipt;
import app.paymentcard.SelectReceiptMonth;

import app.receipt.MonthBoundsHelper;
import app.receipt.PaymentContext;
import app.receipt.ReceiptRepositoryHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.List;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData;

public final class ReceiptsViewModel extends ViewModel {

  public final ReceiptRepositoryHolder receiptsRepository;
  public final MonthBoundsHelper receiptFileService;
  public final PaymentContext receiptMetaService;
  public final CoreHolder analytics;
  public final MutableStateFlow uiState;
  public final StateFlow<ReceiptUiState> uiStateFlow;
  public final Channel eventChannel;
  public final Flow<ReceiptsDestination> eventFlow;

  public ReceiptsViewModel(ReceiptRepositoryHolder receiptsRepository,
      MonthBoundsHelper receiptFileService, PaymentContext receiptMetaService,
      CoreHolder analytics) {
    this.receiptsRepository = receiptsRepository;
    this.receiptFileService = receiptFileService;
    this.receiptMetaService = receiptMetaService;
    this.analytics = analytics;
    // Starts in the loading state, with an empty successful metadata list, no open receipt, no
    // entries and tab 0.
    MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new ReceiptUiState(
        true, new Resource.Success(CollectionsKt.emptyList()),
        "", null, new LinkedHashMap(), 0, 0));
    this.uiState = stateFlow;
    this.uiStateFlow = FlowKt.asStateFlow(stateFlow);
    // Capacity 0 makes the channel a rendezvous: a sender suspends until a collector of eventFlow
    // takes the value, and each value reaches only one collector.
    Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    this.eventChannel = channel;
    this.eventFlow = FlowKt.receiveAsFlow(channel);
    // The first load starts as soon as the view model exists, without waiting for
    // InitializeReceipts.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this),
        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileViewModel(this));
  }

  /**
   * Selecting a tab needs metadata: if it is not a success or the list is empty, nothing changes.
   * Otherwise index must lie within the list, or get throws IndexOutOfBoundsException.
   */
  public final void selectTab(int index) {
    MutableStateFlow uiState = this.uiState;
    Resource metadata = ((ReceiptUiState) uiState.getValue()).metadata;
    List metaList;
    if (metadata instanceof Resource.Success) {
      metaList = (List) ((Resource.Success) metadata).getData();
    } else {
      metaList = CollectionsKt.emptyList();
    }

    YearMonth yearMonth;
    if (metaList.isEmpty()) {
      yearMonth = null;
    } else {
      // Example: index 2 picks the third metadata entry and loads that entry's year and month.
      yearMonth = new YearMonth(((ReceiptMetaData) metaList.get(index)).getYear(),
          ((ReceiptMetaData) metaList.get(index)).getMonth());
    }
    if (yearMonth == null) {
      return;
    }

    Object value;
    // Mask 95 clears only bit 32, so only selectedTabIndex changes; loading, month and year keep
    // their values here.
    do {
      value = uiState.getValue();
    } while (!uiState.compareAndSet(value,
        ReceiptUiState.copy((ReceiptUiState) value, false, null, null, null, null, index, 0, 95)));

    // The update above completes before this launch, so the new tab index is already in the state
    // when LoadReceiptJob starts.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new LoadReceiptJob(this, yearMonth, index));
  }

  /**
   * A null action fails the parameter check; action types without a branch are ignored.
   */
  public final void onEvent(ReceiptAction event) {
    Intrinsics.checkNotNullParameter(event, "event");
    boolean isCapture = event instanceof CaptureBitmap;
    CoreHolder analytics = this.analytics;
    if (isCapture) {
      // DownloadReceiptEvent is sent even when the bitmap is null and no capture job starts.
      analytics.sendEvent(DownloadReceiptEvent.INSTANCE);
      Bitmap bitmap = ((CaptureBitmap) event).bitmap;
      if (bitmap != null) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaptureBitmapJob(this, bitmap));
      }
    } else {
      boolean isInitialize = event instanceof InitializeReceipts;
      MutableStateFlow uiState = this.uiState;
      if (isInitialize) {
        while (true) {
          Object value = uiState.getValue();
          // Mask 126 clears only bit 1, setting loading to true before the job is launched.
          ReceiptUiState newUiState = ReceiptUiState.copy((ReceiptUiState) value, true, null,
              null, null, null, 0, 0, 126);
          if (uiState.compareAndSet(value, newUiState)) {
            break;
          }
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileViewModel(this));
      } else if (event instanceof ReloadReceipts) {
        while (true) {
          Object value = uiState.getValue();
          ReceiptUiState newUiState = ReceiptUiState.copy((ReceiptUiState) value, true,
              null, null, null, null, 0, 0, 126);
          if (uiState.compareAndSet(value, newUiState)) {
            break;
          }
        }

        // Reselects the current tab. Without metadata to select from, the full load runs again,
        // as on initialize.
        ReceiptUiState current = (ReceiptUiState) this.uiStateFlow.getValue();
        if (current.metadata instanceof Resource.Success
            && !((List) ((Resource.Success) current.metadata).getData()).isEmpty()) {
          this.selectTab(current.selectedTabIndex);
        } else {
          BuildersKt.launch(ViewModelKt.getViewModelScope(this),
              EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileViewModel(this));
        }
      } else if (event instanceof SelectReceipt) {
        analytics.sendEvent(new Click("receipts_view_receipt"));
        while (true) {
          Object value = uiState.getValue();
          // Mask 119 clears only bit 8, setting receipt to the chosen one while loading and
          // everything else stay as they were.
          ReceiptUiState newUiState = ReceiptUiState.copy((ReceiptUiState) value, false, null,
              null, ((SelectReceipt) event).receipt, null, 0, 0, 119);
          if (uiState.compareAndSet(value, newUiState)) {
            break;
          }
        }
      } else if (event instanceof SelectReceiptMonth) {
        analytics.sendEvent(new Click("receipts_select_period"));
        // Month selection goes through the same path as a tab change.
        this.selectTab(((SelectReceiptMonth) event).selectedTabIndex);
      }
    }
  }
}
