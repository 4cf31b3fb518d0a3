/*
 * Flow collector that files each emitted ReceiptEntry under a fixed receiptId in
 * ReceiptsViewModel's receipts map, replacing any earlier entry for that id.
 */
package app.payment3;

import card.ReceiptEntry;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReceiptEntryCollector implements FlowCollector {

  public final ReceiptsViewModel viewModel;
  public final int receiptId;

  public ReceiptEntryCollector(ReceiptsViewModel viewModel, int receiptId) {
    this.viewModel = viewModel;
    this.receiptId = receiptId;
  }

  @Override
  public final Object emit(Object value, Continuation completion) {
    ReceiptEntry entry = (ReceiptEntry) value;
    LinkedHashMap receipts;
    ReceiptsViewModel viewModel = this.viewModel;
    MutableStateFlow uiState;
    Object current;
    do {
      uiState = viewModel.uiState;
      current = uiState.getValue();
      // A new map is built on every attempt, so the published map is never mutated. Mask 110 then
      // replaces receipts and sets loading to false.
      receipts = new LinkedHashMap();
      receipts.putAll(((ReceiptUiState) current).receipts);
      receipts.put(new Integer(this.receiptId), entry);
    } while (!uiState.compareAndSet(current, ReceiptUiState.copy((ReceiptUiState) current, false,
        null, null, null, receipts, 0, 0, 110)));
    return Unit.INSTANCE;
  }
}
