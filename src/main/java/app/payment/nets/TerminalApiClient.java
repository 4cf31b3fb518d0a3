/*
 * Builds the Retrofit TerminalApi for the terminal base URL over an OkHttp client that does not
 * follow redirects. The scalars converter factory is registered so that request fields and reply
 * bodies are handled as plain strings.
 */
package app.payment.nets;

import eu.quamera.pia.PiaSDK.Environment;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class TerminalApiClient {
    public static TerminalApiClient instance;
    public final TerminalApi api;

    public TerminalApiClient() {
        String baseUrl = Environment.isTestEnvironment
            ? Environment.terminalUrl()
            : Environment.terminalUrl();

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // With redirects left unfollowed, a 302 reply and its Location header reach the caller
        // instead of being followed by OkHttp.
        httpClientBuilder.followRedirects(false);
        OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        ((List) retrofitBuilder.converterFactories()).add(ScalarsConverterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.callFactory(httpClient);

        api = (TerminalApi) retrofitBuilder.build().create(TerminalApi.class);
    }
}
