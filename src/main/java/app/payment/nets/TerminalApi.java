/*
 * Retrofit declaration of three form-encoded POSTs to the same terminal/default.aspx path. Each
 * sends a PlatformTag header together with transaction and merchant fields and returns the raw
 * reply body as a String call; the calls differ only in the form fields they add.
 */
package app.payment.nets;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TerminalApi {

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("terminal/default.aspx")
    Call<String> postTransaction(@Header("PlatformTag") String platformTag, @Field("transactionId") String transactionId, @Field("securityCode") String securityCode, @Field("merchantId") String merchantId);

    /**
     * Adds the card number, expiry date, security code and card scheme id to the transaction and
     * merchant fields.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("terminal/default.aspx")
    Call<String> postCardData(@Header("PlatformTag") String platformTag, @Field("pan") String pan, @Field("expiryDate") String expiryDate, @Field("securityCode") String securityCode, @Field("transactionId") String transactionId, @Field("merchantId") String merchantId, @Field("cardschemeid") String cardSchemeId);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("terminal/default.aspx")
    Call<String> cancelTransaction(@Header("PlatformTag") String platformTag, @Field("transactionId") String transactionId, @Field("merchantId") String merchantId);
}
