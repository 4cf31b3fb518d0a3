package app.carwash;

import J8.U_2;
import J8.a0_2;
import J8.n0_2;

import androidx.lifecycle.c0_2;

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

public final class CarWashViewModel extends c0_2 {
    public final n0_2 _uiState;
    public final U_2 uiStateFlow;
    public final SuspendDataSource repository;

    public CarWashViewModel(SuspendDataSource repository) {
        super();
        this.repository = repository;
        // Starts with all three loading flags true, every list null (not loaded) and an empty
        // discount code.
        this._uiState = a0_2.c(new CarWashUiState(true, true, true, null, null, null, null, null, null, null, false, false, "", false, false, false));
        this.uiStateFlow = new U_2(_uiState);

        b5.b_2.b0(
                k5.b_2.H(this),
                null,
                null,
                new ToggleStateUpdater(this, null),
                3
        );
    }

    /**
     * Events of any other type are ignored.
     */
    public final void handleEvent(CarWashEvent event) {
        o7.b_2.z(event, "event");

        if (event instanceof SelectPurchasableCarWashItem) {
            SelectPurchasableCarWashItem select = (SelectPurchasableCarWashItem) event;
            n0_2 mutableStateFlow = _uiState;

            // Loops until i accepts a copy built from the value read in the same pass.
            while (true) {
                Object value = _uiState.getValue();
                CarWashUiState carWashUiState = (CarWashUiState) value;
                // Mask 65407 (0xFF7F) replaces only selectedCarWash.
                CarWashUiState copy = CarWashUiState.copy(carWashUiState, false, false, false, null, null, null, select.item, null, null, false, false, null, false, false, false, 65407);

                boolean changed = mutableStateFlow.i(value, copy);
                if (changed) {
                    break;
                }
            }
            return;
        }

        if (event instanceof LoadPurchasableItems) {
            b5.b_2.b0(k5.b_2.H(this), null, null, new ProductGroupsLoader(this, null), 3);
            return;
        }

        // Matched by equality with the singleton rather than by instanceof.
        if (o7.b_2.p(event, LoadUsedItems.INSTANCE)) {
            Object value = _uiState.getValue();
            CarWashUiState carWashUiState = (CarWashUiState) value;
            List list = carWashUiState.usedCarWashCodeList;
            // Loads only while the list is null, so repeat events after a load do nothing, and an
            // empty list counts as loaded.
            if (list == null) {
                b5.b_2.b0(k5.b_2.H(this), null, null, new DiscountItemsLoader(this, null), 3);
            }
            return;
        }

        if (event instanceof LoadValidItems) {
            Object value = _uiState.getValue();
            CarWashUiState carWashUiState = (CarWashUiState) value;
            List list = carWashUiState.validCarWashCodeList;

            // Uses the same null check as the used items, so a null validCarWashCodeList is the
            // only trigger for DiscountOptionsLoader.
            if (list == null) {
                b5.b_2.b0(k5.b_2.H(this), null, null, new DiscountOptionsLoader(this, null), 3);
            }
            return;
        }

        if (event instanceof UpdatePaymentCard) {
            UpdatePaymentCard update = (UpdatePaymentCard) event;
            n0_2 mutableStateFlow = _uiState;

            while (true) {
                Object value = _uiState.getValue();
                CarWashUiState carWashUiState = (CarWashUiState) value;
                // Mask 65279 (0xFEFF) replaces only selectedPayment.
                CarWashUiState copy = CarWashUiState.copy(carWashUiState, false, false, false, null, null, null, null, update.paymentCard, null, false, false, null, false, false, false, 65279);

                boolean changed = mutableStateFlow.i(value, copy);
                if (changed) {
                    break;
                }
            }
            return;
        }

        if (event instanceof SubmitDiscountCode) {
            // The contents of the event are not read here.
            b5.b_2.b0(k5.b_2.H(this), null, null, new TextLengthHintUpdater(this, null), 3);
            return;
        }

        if (event instanceof ClearDiscountCode) {
            b5.b_2.b0(k5.b_2.H(this), null, null, new ResetDiscountCodeJob(this, null), 3);
            return;
        }

        if (event instanceof DismissDialog) {
            n0_2 mutableStateFlow = _uiState;

            // hides the purchase-failed and no-phone dialogs
            while (true) {
                Object value = _uiState.getValue();
                CarWashUiState carWashUiState = (CarWashUiState) value;
                // Mask 16383 (0x3FFF) clears bits 0x4000 and 0x8000, so both dialog flags take the
                // passed false.
                CarWashUiState copy = CarWashUiState.copy(carWashUiState, false, false, false, null, null, null, null, null, null, false, false, null, false, false, false, 16383);

                boolean changed = mutableStateFlow.i(value, copy);
                if (changed) {
                    break;
                }
            }
        }
    }
}
