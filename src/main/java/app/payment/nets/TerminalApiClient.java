package app.payment.nets;

import core.RetrofitBuilder;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

import java.util.List;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import sdk.ResultKt;

public final class TerminalApiClient {
    public static TerminalApiClient instance;
    public final TerminalApi api;

    public TerminalApiClient() {
        String baseUrl = ResultKt.testEnvironment
            ? "https://test.epayment.quamera.eu/"
            : "https://epayment.quamera.eu/";

        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        // Redirects are not followed, so a 302 reaches PostCardDataCallback, which reads its
        // Location header to decide the payment outcome.
        httpClientBuilder.followRedirects = false;
        HttpClient httpClient = new HttpClient(httpClientBuilder);

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        ((List) retrofitBuilder.converterFactories).add(ScalarsConverterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.callFactory = httpClient;

        api = (TerminalApi) retrofitBuilder.build().create(TerminalApi.class);
    }
}
