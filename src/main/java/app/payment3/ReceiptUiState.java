/*
 * Immutable snapshot of the receipts screen, kept in ReceiptsViewModel's state flow. It holds a
 * loading flag, the receipt metadata resource, the selected month, year and tab, the open receipt,
 * and loaded entries keyed by receipt id. Updates build a new snapshot with copy and install it by
 * compare-and-set. Value-based equals and hashCode let the state flow skip a snapshot equal to the
 * current one.
 */
package app.payment3;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.feature.payment.data.model.Receipt;

public final class ReceiptUiState {

  public final boolean loading;
  public final Resource metadata;
  public final int selectedTabIndex;
  public final Receipt receipt;
  public final Map receipts;
  public final String month;
  public final int year;

  public ReceiptUiState(boolean loading, Resource metadata, String month, Receipt receipt,
      Map receipts, int selectedTabIndex, int year) {
    // metadata, month and receipts must not be null and fail here otherwise; receipt is the only
    // nullable field.
    Intrinsics.checkNotNullParameter(metadata, "metadata");
    Intrinsics.checkNotNullParameter(month, "month");
    Intrinsics.checkNotNullParameter(receipts, "receipts");
    this.loading = loading;
    this.metadata = metadata;
    this.month = month;
    this.receipt = receipt;
    this.receipts = receipts;
    this.selectedTabIndex = selectedTabIndex;
    this.year = year;
  }

  // A set bit in mask keeps the state's own value for that field.
  public static ReceiptUiState copy(ReceiptUiState state, boolean loading, Resource metadata,
      String month, Receipt receipt, LinkedHashMap receipts, int selectedTabIndex, int year,
      int mask) {
    // Bits: 1 loading, 2 metadata, 4 month, 8 receipt, 16 receipts, 32 selectedTabIndex, 64 year.
    // For example, mask 95 (1+2+4+8+16+64) leaves only bit 32 clear, so only the tab index comes
    // from the argument.
    boolean newLoading = (mask & 1) != 0 ? state.loading : loading;
    Resource newMetadata = (mask & 2) != 0 ? state.metadata : metadata;
    String newMonth = (mask & 4) != 0 ? state.month : month;
    Receipt newReceipt = (mask & 8) != 0 ? state.receipt : receipt;
    Map newReceipts = (mask & 16) != 0 ? state.receipts : receipts;
    int newTabIndex = (mask & 32) != 0 ? state.selectedTabIndex : selectedTabIndex;
    int newYear = (mask & 64) != 0 ? state.year : year;
    // These checks run after selection, so a null argument is fine when its bit keeps the old
    // value but fails when its bit is clear.
    Intrinsics.checkNotNullParameter(newMetadata, "metadata");
    Intrinsics.checkNotNullParameter(newMonth, "month");
    Intrinsics.checkNotNullParameter(newReceipts, "receipts");
    return new ReceiptUiState(newLoading, newMetadata, newMonth, newReceipt, newReceipts,
        newTabIndex, newYear);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ReceiptUiState)) {
      return false;
    } else {
      if (this.loading != ((ReceiptUiState) other).loading) {
        return false;
      } else if (!Intrinsics.areEqual(this.metadata, ((ReceiptUiState) other).metadata)) {
        return false;
      } else if (!Intrinsics.areEqual(this.month, ((ReceiptUiState) other).month)) {
        return false;
      } else if (!Intrinsics.areEqual(this.receipt, ((ReceiptUiState) other).receipt)) {
        return false;
      } else if (!Intrinsics.areEqual(this.receipts, ((ReceiptUiState) other).receipts)) {
        // Map equality compares entries, so a rebuilt receipts map with the same contents counts
        // as equal.
        return false;
      } else if (this.selectedTabIndex != ((ReceiptUiState) other).selectedTabIndex) {
        return false;
      } else if (this.year != ((ReceiptUiState) other).year) {
        return false;
      }
      return true;
    }
  }

  @Override
  public final int hashCode() {
    int result = Boolean.hashCode(this.loading) * 31;
    // metadata, month and receipts are hashed without null guards because the constructor rejects
    // null for them.
    result = (this.metadata.hashCode() + result) * 31;
    result = (result + this.month.hashCode()) * 31;
    Receipt receipt = this.receipt;
    result = (result + (receipt == null ? 0 : receipt.hashCode())) * 31;
    // The map's hash depends on its entries, which matches the content-based equals above.
    result = (this.receipts.hashCode() + result) * 31;
    result = (result + Integer.hashCode(this.selectedTabIndex)) * 31;
    return Integer.hashCode(this.year) + result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ReceiptUiState(loading=");
    builder.append(this.loading);
    builder.append(", metadata=");
    builder.append(this.metadata);
    builder.append(", month=");
    builder.append(this.month);
    builder.append(", receipt=");
    builder.append(this.receipt);
    builder.append(", receipts=");
    builder.append(this.receipts);
    builder.append(", selectedTabIndex=");
    builder.append(this.selectedTabIndex);
    builder.append(", year=");
    builder.append(this.year);
    builder.append(')');
    return builder.toString();
  }
}
