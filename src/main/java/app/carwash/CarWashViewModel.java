/*
 * Holds the car wash screen state in one MutableStateFlow and turns UI events into changes of it.
 * Observers read uiStateFlow, while handleEvent and the coroutine jobs write _uiState by
 * rebuilding the whole snapshot with CarWashUiState.copy inside compare-and-set loops. Selections
 * and dialog dismissal update the state synchronously on the caller's thread. Loading and discount
 * work is launched as coroutines in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package app.carwash;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.SuspendDataSource;

import carwash.CarWashEvent;
import carwash.ClearDiscountCode;
import carwash.DismissDialog;
import carwash.LoadPurchasableItems;
import carwash.LoadUsedItems;
import carwash.LoadValidItems;
import carwash.SelectPurchasableCarWashItem;
import carwash.SubmitDiscountCode;
import carwash.UpdatePaymentCard;

import java.util.List;

public final class CarWashViewModel extends ViewModel {
    /**
     * The job classes write this directly, each through a compareAndSet loop.
     */
    public final MutableStateFlow _uiState;
    /**
     * Read-only view of _uiState for observers.
     */
    public final StateFlow uiStateFlow;
    public final SuspendDataSource repository;

    public CarWashViewModel(SuspendDataSource repository) {
        super();
        this.repository = repository;
        // Starts with all three loading flags true, every list and selection null and an empty
        // code.
        this._uiState = StateFlowKt.MutableStateFlow(new CarWashUiState(true, true, true, null, null, null, null, null, null, null, false, false, "", false, false, false));
        this.uiStateFlow = FlowKt.asStateFlow(_uiState);

        // A ToggleStateUpdater job starts as soon as the view model is built.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleStateUpdater(this));
    }

    /**
     * Stores the code the user types; SubmitDiscountCode then checks it.
     */
    public final void onCodeChange(String discountCode) {
        Intrinsics.checkNotNullParameter(discountCode, "discountCode");
        // The job is built with a null continuation; launch creates the running instance through
        // its create method.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyDiscountCodeJob(this, discountCode, null));
    }

    public final void handleEvent(CarWashEvent event) {
        // An event that matches no branch changes nothing.
        Intrinsics.checkNotNullParameter(event, "event");

        if (event instanceof SelectPurchasableCarWashItem) {
            SelectPurchasableCarWashItem select = (SelectPurchasableCarWashItem) event;
            MutableStateFlow mutableStateFlow = _uiState;

            while (true) {
                Object value = _uiState.getValue();
                CarWashUiState carWashUiState = (CarWashUiState) value;
                // 65407 keeps every field but selectedCarWash, which becomes the event's item. If
                // another writer commits between getValue and compareAndSet, the loop rebuilds
                // from the newer snapshot.
                CarWashUiState copy = CarWashUiState.copy(carWashUiState, false, false, false, null, null, null, select.item, null, null, false, false, null, false, false, false, 65407);

                boolean changed = mutableStateFlow.compareAndSet(value, copy);
                if (changed) {
                    break;
                }
            }
            return;
        }

        if (event instanceof LoadPurchasableItems) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductGroupsLoader(this));
            return;
        }

        // LoadUsedItems is matched by equality with its single instance, the other events by type.
        if (Intrinsics.areEqual(event, LoadUsedItems.INSTANCE)) {
            Object value = _uiState.getValue();
            CarWashUiState carWashUiState = (CarWashUiState) value;
            List list = carWashUiState.usedCarWashCodeList;
            // Loads only while the list is null, so repeat events after a load do nothing;
            // LoadPurchasableItems above always launches.
            if (list == null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscountItemsLoader(this));
            }
            return;
        }

        if (event instanceof LoadValidItems) {
            Object value = _uiState.getValue();
            CarWashUiState carWashUiState = (CarWashUiState) value;
            List list = carWashUiState.validCarWashCodeList;

            // Same null guard for the valid codes.
            if (list == null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscountOptionsLoader(this));
            }
            return;
        }

        if (event instanceof UpdatePaymentCard) {
            UpdatePaymentCard update = (UpdatePaymentCard) event;
            MutableStateFlow mutableStateFlow = _uiState;

            while (true) {
                Object value = _uiState.getValue();
                CarWashUiState carWashUiState = (CarWashUiState) value;
                // 65279 keeps every field but selectedPayment.
                CarWashUiState copy = CarWashUiState.copy(carWashUiState, false, false, false, null, null, null, null, update.paymentCard, null, false, false, null, false, false, false, 65279);

                boolean changed = mutableStateFlow.compareAndSet(value, copy);
                if (changed) {
                    break;
                }
            }
            return;
        }

        if (event instanceof SubmitDiscountCode) {
            // Submitting starts a TextLengthHintUpdater job instead of changing the state here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextLengthHintUpdater(this));
            return;
        }

        if (event instanceof ClearDiscountCode) {
            // The reset runs as a ResetDiscountCodeJob rather than inline like the dismiss below.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetDiscountCodeJob(this, null));
            return;
        }

        if (event instanceof DismissDialog) {
            MutableStateFlow mutableStateFlow = _uiState;

            // hides the purchase-failed and no-phone dialogs
            while (true) {
                Object value = _uiState.getValue();
                CarWashUiState carWashUiState = (CarWashUiState) value;
                // 16383 is 0x3FFF, which leaves only bits 0x4000 and 0x8000 clear.
                CarWashUiState copy = CarWashUiState.copy(carWashUiState, false, false, false, null, null, null, null, null, null, false, false, null, false, false, false, 16383);

                boolean changed = mutableStateFlow.compareAndSet(value, copy);
                if (changed) {
                    break;
                }
            }
        }
    }
}
