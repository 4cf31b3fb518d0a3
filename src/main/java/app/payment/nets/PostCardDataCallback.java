/*
 * Turns the Retrofit reply to a card-data post into a PostCardDataResponse and hands it to the
 * listener reached through the handler's owner, when one is set. A 2xx body containing an error
 * marker becomes an error, and any other 2xx body is treated as 3-D Secure redirect HTML. A 302 is
 * sorted by its Location header into a PayPal checkout, a return to the transaction's OK or cancel
 * URL, or nothing. Any reply that leaves the status unset becomes an ERROR with an
 * HttpStatusError, and a call failure becomes an ERROR with REQUEST_FAILED.
 */
package app.payment.nets;

import android.net.Uri;
import android.util.Log;

import eu.quamera.pia.data.exception.HttpStatusError;
import eu.quamera.pia.data.exception.PiaError;
import eu.quamera.pia.data.exception.PiaErrorCode;
import eu.quamera.pia.data.exception.RedirectError;
import eu.quamera.pia.data.exception.RequestFailure;
import eu.quamera.pia.data.exception.UnexpectedResponseError;
import eu.quamera.pia.data.model.TransactionInfo;
import eu.quamera.pia.network.PostCardDataHandler;
import eu.quamera.pia.network.PostCardDataListener;
import eu.quamera.pia.network.model.PostCardDataResponse;
import eu.quamera.pia.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostCardDataCallback implements Callback<String> {
    public static final String TAG = TerminalApiClient.class.getSimpleName();

    public final PostCardDataHandler callback;
    public final TransactionInfo transactionInfo;

    public PostCardDataCallback(PostCardDataHandler handler, TransactionInfo transactionInfo) {
        this.callback = handler;
        this.transactionInfo = transactionInfo;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        String data;
        PostCardDataResponse result = new PostCardDataResponse();
        // isSuccessful is true only for 2xx codes, so a 302 falls through to the else-if branch
        // below.
        if (response.isSuccessful()) {
            // A null body, or one containing the text error, gives ERROR. The body is parsed only
            // when it is non-null, so a null body gets UNKNOWN_TERMINAL_ERROR carrying the
            // response description.
            if (response.body() == null || response.body().contains("error")) {
                LogUtils.logE(TAG, "[onResponse] [response:" + "Unexpected error" + "]");
                result.setStatus(PostCardDataResponse.Status.ERROR);
                if (response.body() != null && response.body().contains("error")) {
                    // The value of the error query parameter of the body, parsed as a URI, becomes
                    // the PiaError message; it is null when the body has no such parameter.
                    Uri uri = Uri.parse(response.body());
                    String error = uri.getQueryParameter("error");
                    PiaError piaError = new PiaError(PiaErrorCode.GENERIC_ERROR, error);
                    result.setError(piaError, new UnexpectedResponseError(response.toString()));
                } else {
                    PiaError errorObj = new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, response.toString());
                    result.setError(errorObj, new UnexpectedResponseError(response.toString()));
                }
            } else {
                // Any other 2xx body is returned as 3-D Secure HTML, together with the
                // transaction's OK and cancel redirect URLs.
                data = response.body();
                LogUtils.logD(TAG, "[onResponse] [response:" + data + "]");
                String redirectToThreeDS = response.body().toString();
                result.setStatus(PostCardDataResponse.Status.THREEDSECURE);
                result.setRedirectHtml(redirectToThreeDS);
                LogUtils.logI("PostDataRedirectURL" + this.transactionInfo.getRedirectUrl());
                result.setRedirectOkUrl(this.transactionInfo.getRedirectUrl());
                result.setRedirectCancelUrl(this.transactionInfo.getCancelRedirectUrl());
            }
        }
        else if (response.code() == 302) {
            // A 302 without a Location header leaves the status unset and ends as the generic
            // HTTP-status error below.
            if (response.headers() != null && response.headers().get("Location") != null) {
                Uri uri = Uri.parse(response.headers().get("Location"));
                LogUtils.logD(TAG, "[onResponse] [Location:" + uri.toString() + "]");
                // Only a location that contains paypal.com, ignoring case, and also
                // _express-checkout, matched with case, takes the PAYPAL branch; every other
                // location is checked against the transaction's redirect URLs.
                if (!uri.toString().toLowerCase().contains("paypal.com") || !uri.toString().contains("_express-checkout")) {
                    // A location that matches neither the OK URL nor the cancel URL leaves the
                    // status unset, so it also becomes the HTTP-status error.
                    if ((this.transactionInfo.getRedirectUrl() != null && uri.toString().contains(this.transactionInfo.getRedirectUrl())) ||
                        (this.transactionInfo.getCancelRedirectUrl() != null && uri.toString().contains(this.transactionInfo.getCancelRedirectUrl()))) {
                        // For example, the OK URL with responseCode=OK gives SUCCESS, while
                        // responseCode=Cancel or no parameter at all gives ERROR with a
                        // RedirectError, even when the cancel URL was the one matched.
                        data = uri.getQueryParameter("responseCode");
                        if (data != null && data.equals("OK")) {
                            result.setStatus(PostCardDataResponse.Status.SUCCESS);
                        } else {
                            result.setStatus(PostCardDataResponse.Status.ERROR);
                            PiaError errorObj = new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, response.toString());
                            result.setError(errorObj, new RedirectError(uri, this.transactionInfo.getRedirectUrl(), response.toString()));
                        }
                    }
                } else {
                    result.setStatus(PostCardDataResponse.Status.PAYPAL);
                    result.setRedirectHtml(uri.toString());
                    result.setRedirectOkUrl(this.transactionInfo.getRedirectUrl());
                    result.setRedirectCancelUrl(this.transactionInfo.getCancelRedirectUrl());
                }
            }
        }
        // A set status means one of the branches above classified the reply, and it is delivered
        // unchanged.
        if (result.getStatus() != null) {
            Log.d("b", "[onResponse] [response:" + result + "]");
            // The listener is read at delivery time from the handler's owner and may be null, in
            // which case the result is dropped.
            PostCardDataListener callback = this.callback.owner.listener;
            if (callback != null) callback.onResult(result);
            return;
        }
        // Reached for non-2xx codes other than 302 and for 302 replies that no branch classified;
        // the HTTP code is kept in the HttpStatusError.
        HttpStatusError errorCallback = new HttpStatusError(response.code(), response.toString());
        result.setStatus(PostCardDataResponse.Status.ERROR);
        result.setError(new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, response.toString()), errorCallback);
        Log.d("b", "[onResponse] [response:" + result + "]");
        PostCardDataListener callback = this.callback.owner.listener;
        if (callback != null) callback.onResult(result);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Retrofit calls this for transport failures and for exceptions raised while building the
        // request or processing the reply; the listener gets an ERROR with REQUEST_FAILED wrapping
        // the throwable.
        LogUtils.logE(TAG, "[onFailure] [throwable:" + (t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName()) + "]");
        PostCardDataResponse result = new PostCardDataResponse();
        result.setStatus(PostCardDataResponse.Status.ERROR);
        result.setError(new PiaError(PiaErrorCode.REQUEST_FAILED), new RequestFailure(t));
        Log.d("b", "[onResponse] [response:" + result + "]");
        PostCardDataListener callback = this.callback.owner.listener;
        if (callback != null) callback.onResult(result);
    }
}
