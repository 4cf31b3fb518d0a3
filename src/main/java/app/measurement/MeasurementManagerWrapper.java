/*
 * Adapts Android's MeasurementManager system service to suspending calls. The constructor looks
 * the service up from a Context, and the object keeps it as its only state. Each overridden
 * ViewModelResolver method follows the same steps. It wraps the caller's intercepted continuation
 * in a ServiceHolder and calls initCancellability on it. It then passes a ContinuationCallback
 * built over that holder, along with its own IndexedExecutor, to the matching platform method, and
 * finally reads holder.getResult(). A COROUTINE_SUSPENDED marker goes back to the caller so it
 * suspends, following Kotlin's coroutine convention.
 */
package app.measurement;

import coroutines.ServiceHolder;

import resolver.ViewModelResolver;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import checks.Preconditions;

import compat.MeasurementCompat;

import d7.z_2;

import executor.IndexedExecutor;

import callbacks.ContinuationCallback;

import h7.f_2;

import i7.a_2;

import providers.ViewModelProviders;

public final class MeasurementManagerWrapper extends ViewModelResolver {

    /**
     * The platform service that every overridden method delegates to; it is final and set once by
     * the constructor.
     */
    public final MeasurementManager manager;

    public MeasurementManagerWrapper(Context context) {
        // Looks the service up by class and passes the result through
        // Preconditions.checkValueNotNull; only after that is it cast and stored.
        Object systemService = context.getSystemService(MeasurementManager.class);
        Preconditions.checkValueNotNull(systemService, "context.getSystemService…:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    @Override
    public Object getMeasurementApiStatus(f_2<? super Integer> continuation) {
        // Interception and initCancellability both happen before the platform call, so the holder
        // is prepared before the callback that wraps it is created.
        ServiceHolder holder = new ServiceHolder(1, ViewModelProviders.intercepted(continuation));
        holder.initCancellability();
        this.manager.getMeasurementApiStatus(new IndexedExecutor(6), new ContinuationCallback(holder));

        // Returns the holder's result unchanged, whether that is the suspension marker or a status
        // that is already available.
        Object result = holder.getResult();
        if (result == a_2.COROUTINE_SUSPENDED) {
        }
        return result;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, f_2<? super z_2> continuation) {
        ServiceHolder holder = new ServiceHolder(1, ViewModelProviders.intercepted(continuation));
        holder.initCancellability();
        this.manager.registerSource(uri, inputEvent, new IndexedExecutor(3), new ContinuationCallback(holder));

        // A suspension marker passes through to the caller; any other result is dropped and z_2.a
        // is returned in its place.
        Object result = holder.getResult();
        if (result == a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return z_2.a;
    }

    @Override
    public Object registerTrigger(Uri uri, f_2<? super z_2> continuation) {
        ServiceHolder holder = new ServiceHolder(1, ViewModelProviders.intercepted(continuation));
        holder.initCancellability();
        // Same sequence as registerSource, but without an InputEvent argument.
        this.manager.registerTrigger(uri, new IndexedExecutor(7), new ContinuationCallback(holder));

        Object result = holder.getResult();
        if (result == a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return z_2.a;
    }

    public Object registerSourceRequest(CardEntryPresenter cardEntryPresenter, f_2<? super z_2> continuation) {
        new ServiceHolder(1, ViewModelProviders.intercepted(continuation)).initCancellability();
        MeasurementCompat.prepareSourceRequest();
        throw null;
    }

    public Object registerWebSource(WebSourceRequest request, f_2<? super z_2> continuation) {
        new ServiceHolder(1, ViewModelProviders.intercepted(continuation)).initCancellability();
        MeasurementCompat.prepareWebSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest request, f_2<? super z_2> continuation) {
        new ServiceHolder(1, ViewModelProviders.intercepted(continuation)).initCancellability();
        MeasurementCompat.prepareWebTrigger();
        throw null;
    }
}
