/*
 * Collects FuelingEvent values from a flow and reacts to each one. An authorization request goes
 * through the multiple-permission state, a close request runs onClose, and every other event
 * becomes an error snackbar whose text resource is chosen by event type. For ExtendedError the
 * resource is found by comparing the numeric error code against FuelingExtendedErrorCode values,
 * with a general fallback. emit does all its work synchronously and returns Unit without
 * suspending. The context supplies the strings, and the snackbar controller shows them with the
 * ERROR type.
 */
package app.fueling;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.MultiplePermissionsState;

import android.content.Context;

import app.delegates.ActionTrigger;
import app.delegates.MessageType;
import app.delegates.SnackbarController;
import app.events.AuthorizeRequested;
import app.events.CloseRequested;
import app.events.ConnectionError;
import app.events.ExtendedError;
import app.events.FuelingEvent;
import app.events.TimeoutError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import se.st1.st1mobility.feature.fueling.data.model.FuelingExtendedErrorCode;

/**
 * A single instance handles the whole event stream and keeps no state between events, apart from
 * what it writes into errorFlag.
 */
public final class FuelingErrorHandler implements FlowCollector {
    /**
     * Consulted only for AuthorizeRequested. It decides between launching the system permission
     * request and triggering errorNotifier.
     */
    public final MultiplePermissionsState permissionGate;

    /**
     * Triggered when an authorization is requested and no rationale is due.
     */
    public final ActionTrigger errorNotifier;

    public final Function0 onClose;

    /**
     * Written only with TRUE, and only on the rationale path. It is never reset here.
     */
    public final MutableState errorFlag;

    public final SnackbarController snackbar;

    public final Context context;

    /**
     * All collaborators are injected and held for the collector's lifetime, and emit reads them on
     * every event.
     */
    public FuelingErrorHandler(MultiplePermissionsState permissionCheck, ActionTrigger actionTrigger, Function0 action, MutableState stateHolder, SnackbarController snackbarController, Context context) {
        this.permissionGate = permissionCheck;
        this.errorNotifier = actionTrigger;
        this.onClose = action;
        this.errorFlag = stateHolder;
        this.snackbar = snackbarController;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast assumes the flow carries only FuelingEvent values. Anything else throws
        // ClassCastException before any branch runs.
        FuelingEvent fuelingEvent = (FuelingEvent) obj;
        boolean z = fuelingEvent instanceof AuthorizeRequested;
        Unit unit = Unit.INSTANCE;
        if (z) {
            MultiplePermissionsState permissionState = permissionGate;
            // When a rationale is due, errorFlag is set to TRUE before the request is launched.
            // Otherwise only errorNotifier fires and the flag is left as it is.
            if (permissionState.getShouldShowRationale()) {
                // Setting the flag first means it already reads TRUE by the time the permission
                // request is launched.
                errorFlag.setValue(Boolean.TRUE);
                permissionState.launchMultiplePermissionRequest();
            } else {
                // No permission request is made on this path; handling is left entirely to
                // errorNotifier.
                errorNotifier.trigger();
            }
        } else {
            // Checked before the error mapping, so a close request never produces a snackbar.
            boolean isCloseRequested = fuelingEvent instanceof CloseRequested;
            if (isCloseRequested) {
                onClose.invoke();
            } else {
                Integer valueOf;
                if (fuelingEvent instanceof ConnectionError) {
                    // ConnectionError and TimeoutError each map to one fixed resource, regardless
                    // of any data the event carries.
                    valueOf = 2131821030;
                } else if (fuelingEvent instanceof TimeoutError) {
                    valueOf = 2131820881;
                } else if (fuelingEvent instanceof ExtendedError) {
                    // The boxed code is unboxed only after the null check below, which avoids a
                    // NullPointerException for events without a code.
                    Integer num = ((ExtendedError) fuelingEvent).errorCode;
                    // Message for the extended error code, generic if the code is missing or unknown.
                    int messageId = 2131821031;
                    if (num != null) {
                        int intValue = num;
                        // Each branch compares the code with one enum constant's getValue(), and
                        // the first equal constant sets the resource. If two constants shared a
                        // value, the one checked earlier here would win. Example: a code equal to
                        // SITE_NOT_FOUND.getValue() gets past ten unequal comparisons and sets
                        // 2131820785, while a code that matches none of the branches leaves
                        // 2131821031.
                        if (intValue == FuelingExtendedErrorCode.REGISTER_PAYMENT_FAILED.getValue()) {
                            messageId = 2131820775;
                        } else if (intValue == FuelingExtendedErrorCode.PREAUTHORIZE_PAYMENT_FAILED.getValue()) {
                            messageId = 2131820776;
                        } else if (intValue == FuelingExtendedErrorCode.INVALID_DISPENSER_STATE.getValue()) {
                            messageId = 2131820777;
                        } else if (intValue == FuelingExtendedErrorCode.INITIALIZE_PURCHASE_FAILED.getValue()) {
                            messageId = 2131820778;
                        } else if (intValue == FuelingExtendedErrorCode.AUTHORIZE_DISPENSER_FAILED.getValue()) {
                            messageId = 2131820779;
                        } else if (intValue == FuelingExtendedErrorCode.PREAUTHORIZE_PURCHASE_FAILED.getValue()) {
                            messageId = 2131820780;
                        } else if (intValue == FuelingExtendedErrorCode.PREAUTHORIZATION_CONFLICT.getValue()) {
                            messageId = 2131820781;
                        } else if (intValue == FuelingExtendedErrorCode.NO_ALLOWED_GRADES_FOUND.getValue()) {
                            messageId = 2131820782;
                        } else if (intValue == FuelingExtendedErrorCode.NEARBY_SITE_NOT_FOUND.getValue()) {
                            messageId = 2131820783;
                        } else if (intValue == FuelingExtendedErrorCode.ABORT_PURCHASE_FAILED.getValue()) {
                            messageId = 2131820784;
                        } else if (intValue == FuelingExtendedErrorCode.SITE_NOT_FOUND.getValue()) {
                            messageId = 2131820785;
                        } else if (intValue == FuelingExtendedErrorCode.PAYMENT_CANCELLATION_FAILED.getValue()) {
                            messageId = 2131820786;
                        } else if (intValue == FuelingExtendedErrorCode.FUELING_CANCEL_FAILED.getValue()) {
                            messageId = 2131820787;
                        } else if (intValue == FuelingExtendedErrorCode.RESOLVE_ALLOWED_GRADES_FAILED.getValue()) {
                            messageId = 2131820788;
                        } else if (intValue == FuelingExtendedErrorCode.GENERIC_DATABASE_ERROR.getValue()) {
                            messageId = 2131820789;
                        } else if (intValue == FuelingExtendedErrorCode.GET_DISPENSER_STATUS_FAILED.getValue()) {
                            messageId = 2131820790;
                        } else if (intValue == FuelingExtendedErrorCode.GET_PAYPOINTS_FAILED.getValue()) {
                            messageId = 2131820791;
                        } else if (intValue == FuelingExtendedErrorCode.GENERIC_GVR_ERROR.getValue()) {
                            messageId = 2131820792;
                        } else if (intValue == FuelingExtendedErrorCode.LISTEN_FUELING_STATUS_FAILED.getValue()) {
                            messageId = 2131820793;
                        } else if (intValue == FuelingExtendedErrorCode.CONTACT_NOT_FOUND.getValue()) {
                            messageId = 2131820794;
                        } else if (intValue == FuelingExtendedErrorCode.PAYMENT_METHOD_INFO_NOT_FOUND.getValue()) {
                            messageId = 2131820795;
                        } else if (intValue == FuelingExtendedErrorCode.TRANSACTION_INFO_NOT_FOUND.getValue()) {
                            messageId = 2131820796;
                        } else if (intValue == FuelingExtendedErrorCode.SITES_QUERY_FAILED.getValue()) {
                            messageId = 2131820797;
                        } else if (intValue == FuelingExtendedErrorCode.APPLE_PAY_MISSING_PAYMENT_DATA.getValue()) {
                            messageId = 2131820798;
                        } else if (intValue == FuelingExtendedErrorCode.FUELING_PROCESS_NOT_FOUND.getValue()) {
                            messageId = 2131820799;
                        } else if (intValue == FuelingExtendedErrorCode.FUELING_COMPLETION_FAILED.getValue()) {
                            messageId = 2131820800;
                        } else if (intValue == FuelingExtendedErrorCode.PAYMENT_COMPLETION_FAILED.getValue()) {
                            messageId = 2131820801;
                        } else if (intValue == FuelingExtendedErrorCode.UNKNOWN_CODE_SYSTEM_ENCOUNTERED.getValue()) {
                            messageId = 2131820802;
                        } else if (intValue == FuelingExtendedErrorCode.FAILED_TO_END_FUELING.getValue()) {
                            messageId = 2131820803;
                        } else if (intValue == FuelingExtendedErrorCode.FAILED_TO_FINALIZE_FUELING.getValue()) {
                            messageId = 2131820804;
                        } else if (intValue == FuelingExtendedErrorCode.FAILED_TO_RESOLVE_NOZZLES.getValue()) {
                            messageId = 2131820805;
                        } else if (intValue == FuelingExtendedErrorCode.FUELING_START_FAILED.getValue()) {
                            messageId = 2131820806;
                        } else if (intValue == FuelingExtendedErrorCode.TOKHEIM_CALLBACK_FAILED.getValue()) {
                            messageId = 2131820807;
                        } else if (intValue == FuelingExtendedErrorCode.FAILED_TO_ADD_PRODUCT.getValue()) {
                            messageId = 2131820808;
                        } else if (intValue == FuelingExtendedErrorCode.FAILED_TO_CANCEL_QUOTE.getValue()) {
                            messageId = 2131820809;
                        } else if (intValue == FuelingExtendedErrorCode.FAILED_TO_CLOSE_QUOTE.getValue()) {
                            messageId = 2131820810;
                        } else if (intValue == FuelingExtendedErrorCode.PAYMENT_CAPTURE_FAILED.getValue()) {
                            messageId = 2131820811;
                        } else if (intValue == FuelingExtendedErrorCode.UNKNOWN_PAYMENT_METHOD_TYPE_SELECTED.getValue()) {
                            messageId = 2131820812;
                        } else if (intValue == FuelingExtendedErrorCode.DW_MESSAGE_EXPORT_FAILED.getValue()) {
                            messageId = 2131820813;
                        } else if (intValue == FuelingExtendedErrorCode.INVALID_COUNTRY_CODE.getValue()) {
                            messageId = 2131820814;
                        } else if (intValue == FuelingExtendedErrorCode.UNKNOWN_DISCOUNT_TYPE.getValue()) {
                            messageId = 2131820815;
                        } else if (intValue == FuelingExtendedErrorCode.PREAUTHORIZATION_LIMIT_EXCEEDED.getValue()) {
                            messageId = 2131820816;
                        } else if (intValue == FuelingExtendedErrorCode.CARD_NOT_WHITELISTED.getValue()) {
                            messageId = 2131820817;
                        }
                    }
                    // valueOf is never null on this path, so an extended error always produces a
                    // snackbar.
                    valueOf = messageId;
                } else if (isCloseRequested) {
                    valueOf = null;
                } else {
                    // Any other FuelingEvent subtype gets the fallback resource. This is the same
                    // id that ErrorMessageHandler shows for a FAILURE OperationResult.
                    valueOf = 2131820594;
                }
                // The string is resolved through the context only once an id has been chosen, and
                // the message is shown with the ERROR type.
                if (valueOf != null) {
                    String string = context.getString(valueOf.intValue());
                    SnackbarController.showMessage(snackbar, string, MessageType.ERROR, 4);
                }
            }
        }
        // Every branch ends here with Unit. Because the collector never suspends, collection moves
        // on to the next event only after the callback or message call returns.
        return unit;
    }
}
