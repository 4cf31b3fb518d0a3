/*
 * Runs one deferred job on whatever thread executes it. The kind field picks the job, and payload
 * and owner hold the two objects it works on. Kinds 0 to 7 each do one step: run a callable into a
 * result holder, finish a trigger registration once its future is done, submit an encode request,
 * delete Realm files, deliver or defer a transaction success callback, report a transaction error,
 * or resume a continuation. Any other kind drains a BoundedDispatcher queue, reusing payload for
 * each next task so that re-dispatching this same object carries on where it stopped.
 */
package app.async;

import app.common.AllergenList;
import app.dispatch.CallbackDispatcher;
import app.dispatch3.ActionRunner;
import app.encoders.EncodeRequest;
import app.futures.ViewModelProviders;
import app.mainthread.MainHandlerDispatcher;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementService;
import app.measurement.RealmTransactionTask;
import app.measurement.TriggerUri;
import app.pipeline.EncodePipeline;
import app.realmtask.SuccessHolder;
import app.text.ToStringBuilder;
import app.tostring.ToStringEntry;
import app.trigger.TriggerRegistrationCallback;

import coroutines.context.EmptyContext;
import coroutines.core.CoroutineDispatcher;
import coroutines.core.ResumableContinuation;
import coroutines.limit.BoundedDispatcher;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.F1_2;
import com.lokalise.sdk.Lokalise;

import io.realm.J_2;
import io.realm.exceptions.RealmException;
import io.realm.internal.v_2;
import io.realm.log.RealmLog;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run and in toString; only 0 to 7 have their own cases, and any other
     * value takes the queue-draining default.
     */
    public final int kind;
    /**
     * Not final because the default branch replaces it with each task it polls; the other branches
     * only read it.
     */
    public Object payload;
    public final Object owner;

    public TaskRunner(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Same fields as the other constructor with the arguments in a different order; both store
     * kind, payload and owner unchanged.
     */
    public TaskRunner(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // An Exception becomes the holder's exception as it is; any other Throwable, such
                // as an Error, is wrapped in a RuntimeException first, so the holder only ever
                // receives an Exception.
                try {
                    ((ResultSingle) payload).setResult(((Callable) owner).call());
                } catch (Exception e) {
                    ((ResultSingle) payload).setException(e);
                } catch (Throwable t) {
                    ((ResultSingle) payload).setException(new RuntimeException(t));
                }
                return;

            case 1: {
                Object future = payload;
                try {
                    // Only the outcome matters here: an ExecutionException is unwrapped to its
                    // cause for onFailure, runtime exceptions and Errors go to onFailure
                    // unchanged, and either way the service state below is left untouched.
                    ViewModelProviders.getDone((Future) future);
                } catch (ExecutionException e2) {
                    ((TriggerRegistrationCallback) owner).onFailure(e2.getCause());
                    return;
                } catch (RuntimeException | Error th) {
                    ((TriggerRegistrationCallback) owner).onFailure(th);
                    return;
                }
                TriggerRegistrationCallback b = (TriggerRegistrationCallback) owner;
                ((MeasurementService) b.service).checkOnWorker();
                // With the flag on, the trigger's timestamp is saved under its source before the
                // next registration starts; with it off, nothing is saved.
                if (((MeasurementService) b.service).config().isEnabled(null, MeasurementFlags.TRIGGER_REGISTRATION)) {
                    SparseArray triggers = ((MeasurementService) b.service).store().loadTriggers();
                    TriggerUri trigger = (TriggerUri) b.trigger;
                    // SparseArray.put replaces any earlier timestamp for the same source, so each
                    // source keeps one entry.
                    triggers.put(trigger.source, trigger.timestamp);
                    ((MeasurementService) b.service).store().saveTriggers(triggers);
                    MeasurementService service = (MeasurementService) b.service;
                    // Cleared before registerNext is called, which then runs with registering
                    // false and backoff at 1.
                    service.registering = false;
                    service.backoff = 1;
                    service.log().verbose.log(((TriggerUri) b.trigger).uri, "Successfully registered trigger URI");
                    ((MeasurementService) b.service).registerNext();
                    return;
                }
                // Flag off: registering is cleared and the next trigger is started, but backoff is
                // not reset and nothing is stored.
                MeasurementService service = (MeasurementService) b.service;
                service.registering = false;
                service.registerNext();
                ((MeasurementService) b.service).log().verbose.log(((TriggerUri) b.trigger).uri, "registerTriggerAsync ran. uri");
                return;
            }

            case 2:
                EncodePipeline.submit((EncodePipeline) owner, (EncodeRequest) payload);
                return;

            case 3:
                J_2 config = (J_2) payload;
                String absolutePath = config.c;
                AtomicBoolean result = (AtomicBoolean) owner;
                // Stays true when the Realm file does not exist; only a failed delete of that file
                // makes the result false.
                boolean deleted = true;

                // The folder name is config.b with .management appended, and the folder is looked
                // up inside config.a.
                String managementName = config.b + ".management";
                File managementDir = new File(config.a, managementName);
                File realmFile = new File(absolutePath);
                String notePath = F1_2.m(absolutePath, ".note");
                File noteFile = new File(notePath);

                // listFiles returns null when the folder is missing or unreadable, which skips the
                // loop; each file that fails to delete is only logged.
                File[] files = managementDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!file.delete()) {
                            Locale locale = Locale.ENGLISH;
                            String logMsg = "Realm temporary file at ";
                            logMsg = logMsg + file.getAbsolutePath() + " cannot be deleted";
                            RealmLog.b(logMsg);
                        }
                    }
                }

                // The folder is removed after its contents because File.delete fails on a
                // non-empty directory; a failure here is logged and does not change the result.
                if (managementDir.exists() && !managementDir.delete()) {
                    Locale locale = Locale.ENGLISH;
                    String logMsg = "Realm temporary folder at ";
                    logMsg = logMsg + managementDir.getAbsolutePath() + " cannot be deleted";
                    RealmLog.b(logMsg);
                }

                if (realmFile.exists()) {
                    deleted = realmFile.delete();
                    if (!deleted) {
                        Locale locale = Locale.ENGLISH;
                        String logMsg = "Realm file at ";
                        logMsg = logMsg + realmFile.getAbsolutePath() + " cannot be deleted";
                        RealmLog.b(logMsg);
                    }
                }

                // As with the folder, a .note file that stays behind is only logged.
                if (noteFile.exists() && !noteFile.delete()) {
                    Locale locale = Locale.ENGLISH;
                    String logMsg = ".note file at ";
                    logMsg = logMsg + noteFile.getAbsolutePath() + " cannot be deleted";
                    RealmLog.b(logMsg);
                }

                // Reports true when the Realm file was removed or was absent, even if temporary
                // files or the .note file remain.
                result.set(deleted);
                return;

            case 4:
                RealmTransactionTask holder = (RealmTransactionTask) owner;
                boolean live = ((io.realm.x_2) holder.realm).w();
                Object holderRef = holder.onSuccess;

                // When w() on the Realm returns true, the success callback is handed on at once
                // without comparing versions.
                if (live) {
                    Lokalise.c(((SuccessHolder) holderRef).callback);
                    return;
                }

                v_2 realmVersion = (v_2) payload;
                v_2 liveVersion = ((io.realm.x_2) holder.realm).h.getVersionID();

                // A null payload version is rejected with IllegalArgumentException; the getClass
                // call before it fails fast with NullPointerException if the live version is null.
                if (realmVersion == null) {
                    liveVersion.getClass();
                    throw new IllegalArgumentException("Version cannot be compared to a null value.");
                }

                long a = liveVersion.d;
                long b = realmVersion.d;
                // The condition holds only when the live d is below the payload's d. For live 5
                // and payload 7, a transaction callback wrapping this runner is queued. For live 7
                // and payload 7, or live 8, the success callback is handed on now.
                if (a <= b && a < b) {
                    io.realm.x_2 realm = (io.realm.x_2) holder.realm;
                    realm.h.realmNotifier.addTransactionCallback(new ActionRunner(20, this));
                } else {
                    Lokalise.c(((SuccessHolder) holderRef).callback);
                }
                return;

            case 5:
                RealmTransactionTask bgRealm = (RealmTransactionTask) owner;
                CallbackDispatcher notify = (CallbackDispatcher) bgRealm.onError;
                // Without an error callback, the failure is rethrown as a RealmException with the
                // payload as its cause; with one, the payload error is passed to the static a
                // call.
                if (notify == null) {
                    Throwable err = (Throwable) payload;
                    throw new RealmException("Async transaction failed", err);
                }
                notify.getClass();
                Throwable error = (Throwable) payload;
                Lokalise.a(error);
                return;

            case 6:
                ((ResumableContinuation) owner).resumeUndispatched((CoroutineDispatcher) payload);
                return;

            case 7:
                ((ResumableContinuation) payload).resumeUndispatched((MainHandlerDispatcher) owner);
                return;

            default:
                BoundedDispatcher queue = (BoundedDispatcher) owner;
                // Counts tasks run by this call and is never reset, so once it reaches 16, every
                // later task also asks whether to yield.
                int spins = 0;

                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable t) {
                        // A failing task is reported with EmptyContext and the loop goes on, so
                        // one exception does not stop the tasks queued behind it.
                        AllergenList.handleException(EmptyContext.INSTANCE, t);
                    }

                    AtomicIntegerFieldUpdater updater = BoundedDispatcher.WORKER_COUNT;
                    Runnable next = queue.pollTask();
                    // An empty queue ends this drain.
                    if (next == null) {
                        return;
                    }

                    // Storing the next task in payload lets dispatch(queue, this) below resume
                    // with it, so a polled task is not dropped when the worker yields.
                    payload = next;
                    spins++;
                    // After 16 tasks, hand this worker back to the dispatcher when it asks for it.
                    if (spins >= 16) {
                        CoroutineDispatcher dispatcher = queue.dispatcher;
                        if (dispatcher.isDispatchNeeded()) {
                            dispatcher.dispatch(queue, this);
                            return;
                        }
                    }
                }
        }
    }

    @Override
    public String toString() {
        // Only the trigger-registration kind gets a custom description; every other kind uses
        // Object.toString.
        if (kind != 1) {
            return super.toString();
        }
        ToStringBuilder helper = new ToStringBuilder(TaskRunner.class.getSimpleName(), 0);
        TriggerRegistrationCallback b = (TriggerRegistrationCallback) owner;
        ToStringEntry node = new ToStringEntry();
        ((ToStringEntry) helper.tail).next = node;
        helper.tail = node;
        node.value = b;
        return helper.toString();
    }
}
