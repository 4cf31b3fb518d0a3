/*
 * Runs one of many unrelated UI, database, analytics and connection actions as a Runnable,
 * selected by the integer kind given at construction and applied to a single target object. Each
 * case casts target to the type it expects, so a kind paired with a target of another type fails
 * with ClassCastException when run. The kind is fixed per instance, which lets the same object be
 * posted again, as the auto-scroll case does with itself. readInvalidatedTableIds is called by
 * kind 7 inside a transaction that case opens.
 */
package app.dispatch3;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.t_2;
import com.lokalise.sdk.Lokalise;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

import analytics.AnalyticsCore;
import analytics.AnalyticsFlags;
import analytics.AnalyticsLogger;
import analytics.AnalyticsService;
import analytics.AnalyticsUtils;
import analytics.BackgroundTransition;
import analytics.ConfigHolder;
import analytics.RegistrarTask;
import analytics.SessionTracker;
import analytics.TriggerRegistrar;

import anim.ViewAnimatorListener;

import app.async.CancelListener;
import app.async.CancellationNotifier;
import app.async.PendingResult;
import app.async.ResultSingle;
import app.async.TaskRunner;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import checks.Preconditions;

import collections.DiscountViewModel;

import compose.ComposeHostView;

import continuations.ConnectionStep;

import drag.DragHelper;

import emptysets.EmptyItems;

import fueling2.Closeables;

import installations.InstallationsClient;

import invalidation.ProfileViewModel;
import invalidation.TableObserverEntry;

import iteration.MapIterator;

import listeners.CompletionHandler;

import locale.LocaleSettings;

import menu.HoverListView;
import menu.OverflowPresenter;

import pia.ui.card.TokenCardFragment;

import popup.PopupController;

import power.TimedWakeLock;

import realtime.BackoffMetadata;
import realtime.RealtimeConnection;

import results.ResultKt;

import sets.SetBuilders;

import sheet.SettleTracker;

import sqlite.CompiledStatement;
import sqlite.RawQuery;
import sqlite.WritableDb;

import tracking.ServiceRef;

import views.ViewSupport;

public final class ActionRunner implements Runnable {
    /**
     * Selects the branch in run; values 0 to 7 and 9 to 19 have their own case, and any other
     * value, 8 included, falls to default.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind and is checked only
     * by the cast at run time.
     */
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the ids of rows flagged invalidated = 1 in the modification log and, when at least one
     * was found, runs the held cleanup statement; returns the built set, empty when no rows
     * matched. Kind 7 calls it between beginTransactionNonExclusive and setTransactionSuccessful,
     * so the read and the cleanup commit or roll back together.
     */
    public final DiscountViewModel readInvalidatedTableIds() {
        ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
        DiscountViewModel discountViewModel = new DiscountViewModel();
        // Each matching row contributes the int in its first column, read with getInt(0) below.
        Cursor cursor = profileViewModel.database.query(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                discountViewModel.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // On any failure the cursor is closed with the thrown error passed along and that same
            // error is rethrown, so the normal-path close below is skipped.
            try {
                throw th;
            } finally {
                Closeables.closeFinally(cursor, th);
            }
        }
        // Normal path: the cursor is closed after every row has been read, with no pending error.
        Closeables.closeFinally(cursor, null);
        DiscountViewModel invalidatedIds = SetBuilders.build(discountViewModel);
        // With zero ids no statement runs and the empty set is returned as is.
        if (!invalidatedIds.backing.isEmpty()) {
            // A null cleanup statement throws IllegalStateException here; the inner check reads
            // the field again and throws IllegalArgumentException if it is null at that point.
            if (((ProfileViewModel) this.target).cleanupStatement != null) {
                CompiledStatement cleanupStatement = ((ProfileViewModel) this.target).cleanupStatement;
                if (cleanupStatement != null) {
                    cleanupStatement.executeUpdateDelete();
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
        return invalidatedIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Calls animate(true) on the listener first, then invalidateSelf so a redraw
                // follows the change.
                SaveCardCheckListener saveCardCheckListener = (SaveCardCheckListener) this.target;
                saveCardCheckListener.animate(true);
                saveCardCheckListener.invalidateSelf();
                return;
            case 1:
                HoverListView hoverListView = (HoverListView) this.target;
                // The hover runnable field is cleared before drawableStateChanged runs, so that
                // call sees no runnable recorded as pending.
                hoverListView.resolveHoverRunnable = null;
                hoverListView.drawableStateChanged();
                return;
            case 2:
                // Shows the toolbar's overflow menu; does nothing when either the menu view or its
                // presenter is null.
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ComposeHostView hostView = (ComposeHostView) this.target;
                // Removes any other queued post of this runnable from the host view before acting
                // on the saved event.
                hostView.removeCallbacks(this);
                MotionEvent motionEvent = hostView.previousMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. For a mouse nothing is resent
                    // after ACTION_HOVER_EXIT (10) or ACTION_UP (1); for any other tool only
                    // ACTION_UP stops it.
                    boolean z = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    if (z ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Replays the saved event as ACTION_HOVER_MOVE (7) when it was a hover
                        // move or ACTION_HOVER_ENTER (9), otherwise as ACTION_MOVE (2), stamped
                        // with the host's relayout time. Example: a saved finger ACTION_DOWN (0)
                        // is resent as ACTION_MOVE.
                        hostView.sendSimulatedEvent(motionEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, hostView.relayoutTime, false);
                    }
                    return;
                }
                return;
            case 4:
                // One frame of auto-scroll; nothing happens unless animating is set, and each
                // frame that keeps going reposts this same runnable for the next animation frame.
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp: start time and last-frame time become
                    // now, stopTime -1 marks it as not stopping, and stopValue is set to 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollRamp ramp = autoScroller.scroller;
                        ramp.getClass();
                        ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1;
                        ramp.deltaTime = ramp.startTime;
                        ramp.stopValue = 0.5f;
                    }
                    ScrollRamp activeRamp = autoScroller.scroller;
                    // Scrolling continues while the ramp has not been stopped (stopTime <= 0) or
                    // is still within rampDownDuration after its stop time, and shouldAnimate also
                    // agrees; otherwise animating is cleared below.
                    if ((activeRamp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= activeRamp.stopTime + activeRamp.rampDownDuration) && autoScroller.shouldAnimate()) {
                        // On the first frame after needsCancel is set, an ACTION_CANCEL (action 3)
                        // event at 0,0 is sent to the target view and then recycled.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // deltaTime 0 means the ramp was never started, so no elapsed time can be
                        // measured from it.
                        if (activeRamp.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float rampValue = activeRamp.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - activeRamp.deltaTime;
                        // Storing now as the last frame time makes the next frame measure only its
                        // own elapsed interval.
                        activeRamp.deltaTime = currentAnimationTimeMillis;
                        // Distance is elapsed ms times (4v - 4v²) times targetVelocity, where v is
                        // the ramp value; the factor is 0 at v=0 and v=1 and peaks at 1 when
                        // v=0.5. Example: 16 ms, v=0.5, targetVelocity 2 gives 16 * 1 * 2 = 32;
                        // the int cast truncates toward zero.
                        int offsetAmount = (int) (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * activeRamp.targetVelocity);
                        autoScroller.listTarget.scrollListBy(offsetAmount);
                        View view = autoScroller.target;
                        WeakHashMap weakHashMap = ViewSupport.animatorMap;
                        view.postOnAnimation(this);
                        return;
                    }
                    // The ramp has run out or shouldAnimate refused, so scrolling stops and this
                    // runnable is not posted again.
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 5:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 6:
                Object pendingValue;
                // Takes the pending value and resets the slot to NOT_SET together under the data
                // lock, then calls setValue with that value after the lock is released.
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingValue = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pendingValue);
                return;
            case 7:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                // The database read lock is held across the whole check and released in the
                // finally block, including on the early return below.
                Lock readLock = profileViewModel.database.readWriteLock.readLock();
                Preconditions.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set invalidated;
                try {
                    // Proceeds only if initialization succeeds, pendingRefresh was true
                    // (compareAndSet also clears it, so one pending request leads to one check),
                    // and the writable database is not already inside a transaction.
                    if (!(profileViewModel.ensureInitialization() && profileViewModel.pendingRefresh.compareAndSet(true, false) && !profileViewModel.database.getOpenHelper().getWritableDatabase().inTransaction())) {
                        return;
                    }
                    WritableDb db = profileViewModel.database.getOpenHelper().getWritableDatabase();
                    // endTransaction runs whether or not the read succeeds, and the work commits
                    // only if setTransactionSuccessful was reached.
                    db.beginTransactionNonExclusive();
                    try {
                        invalidated = readInvalidatedTableIds();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } catch (IllegalStateException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidated = EmptyItems.INSTANCE;
                } catch (SQLiteException e2) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
                    invalidated = EmptyItems.INSTANCE;
                } finally {
                    readLock.unlock();
                    ((ProfileViewModel) this.target).getClass();
                }
                // Observers are notified after the read lock is released, each entry receiving the
                // same set while the observer map's lock is held; an empty set notifies none.
                if (!invalidated.isEmpty()) {
                    ProfileViewModel profileViewModel2 = (ProfileViewModel) this.target;
                    synchronized (profileViewModel2.observerMap) {
                        Iterator iterator = profileViewModel2.observerMap.iterator();
                        MapIterator entries = (MapIterator) iterator;
                        while (entries.hasNext()) {
                            ((TableObserverEntry) ((Map.Entry) entries.next()).getValue()).notifyTables(invalidated);
                        }
                    }
                }
                return;
            case 9:
                // Fails the pending result with an IOException whose message is TIMEOUT, and logs
                // No response only when trySetError returns true.
                IOException iOException = new IOException("TIMEOUT");
                if (((PendingResult) this.target).trySetError(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 10:
                // Background transition: after the worker-thread check it logs the move, sets the
                // stored background flag and the inBackground field, then ends the session unless
                // session updates are disabled.
                BackgroundTransition transition = (BackgroundTransition) this.target;
                ServiceRef serviceRef = transition.tracker;
                ((AnalyticsService) serviceRef.service).ensureWorkerThread();
                ((AnalyticsService) serviceRef.service).logger().verbose.log("Application going to the background");
                ((AnalyticsService) serviceRef.service).prefs().backgroundFlag.set(true);
                AnalyticsService analyticsService = (AnalyticsService) serviceRef.service;
                analyticsService.ensureWorkerThread();
                analyticsService.inBackground = true;
                if (!((AnalyticsService) serviceRef.service).config().isSessionUpdateDisabled()) {
                    SessionTracker sessionTracker = ((AnalyticsService) serviceRef.service).sessionTracker;
                    long elapsedTime = transition.elapsedTime;
                    // The session timer is cancelled before the session end is recorded with the
                    // transition's elapsed time.
                    sessionTracker.timer.cancel();
                    ((AnalyticsService) serviceRef.service).sessionTracker.recordSessionEnd(false, false, elapsedTime);
                }
                ((e5_2) b5_2.e.get()).getClass();
                // Exactly one record is written: with the background-timestamp flag on, a debug
                // log of timestampMillis; otherwise an _ab event with the string auto and an empty
                // Bundle at that timestamp.
                if (((AnalyticsService) serviceRef.service).config().isFlagEnabled(null, AnalyticsFlags.BACKGROUND_TIMESTAMP_LOGGING)) {
                    ((AnalyticsService) serviceRef.service).logger().debug.logValue(Long.valueOf(transition.timestampMillis), "Application backgrounded at: timestamp_millis");
                    return;
                } else {
                    ((AnalyticsService) serviceRef.service).events().logEvent(transition.timestampMillis, new Bundle(), "auto", "_ab");
                    return;
                }
            case 11:
                AnalyticsCore analyticsCore = (AnalyticsCore) this.target;
                AnalyticsUtils analyticsUtils = analyticsCore.utils;
                AnalyticsCore.ensureUtilsReady(analyticsUtils);
                analyticsUtils.verifyWorkerThread();
                // Only an eligibility value of exactly 1 starts registration, on a new thread
                // running RegistrarTask kind 3; any other value logs a warning instead.
                if (analyticsUtils.triggerEligibility() == 1L) {
                    TriggerRegistrar triggerRegistrar = analyticsCore.triggerRegistrar;
                    AnalyticsCore.ensureRegistrarReady(triggerRegistrar);
                    RegistrarTask registrarTask = new RegistrarTask(triggerRegistrar, 3);
                    new Thread(registrarTask).start();
                    return;
                }
                AnalyticsLogger analyticsLogger = analyticsCore.logger;
                AnalyticsCore.ensureLoggerReady(analyticsLogger);
                analyticsLogger.warning.log("registerTrigger called but app not eligible");
                return;
            case 12:
                TimedWakeLock wakeLock = (TimedWakeLock) this.target;
                // Under the wake lock's own lock: if it is still held, the forced release is
                // logged and releaseAll runs; if that leaves it held, count is set to 1 so the
                // single release call drops the last hold.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 13:
                CancellationNotifier notifier = (CancellationNotifier) this.target;
                // Reads and calls the listener while holding the notifier's lock; with no listener
                // set it does nothing.
                synchronized (notifier.lock) {
                    CancelListener cancelListener = (CancelListener) notifier.listener;
                    if (cancelListener != null) {
                        cancelListener.onCanceled();
                    }
                }
                return;
            case 14:
                SettleTracker tracker = (SettleTracker) this.target;
                // Clears runnablePosted before going on. While the drag helper reports more
                // settling it continues toward targetState; otherwise, if the sheet is still in
                // state 2 (STATE_SETTLING), targetState is set directly.
                tracker.runnablePosted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) tracker.behavior).viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else if (((BottomSheetBehavior) tracker.behavior).state == 2) {
                    ((BottomSheetBehavior) tracker.behavior).setStateInternal(tracker.targetState);
                    return;
                } else {
                    return;
                }
            case 15:
                // Clicks the end icon, then jumpDrawablesToCurrentState makes its drawables show
                // their current state without running the transition animation.
                View endIconView = ((TextInputLayout) this.target).endLayout.endIconView;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 16:
                ((ThreadLocal) ((t_2) this.target).e).set(Boolean.TRUE);
                return;
            case 17:
                RealtimeConnection connection = (RealtimeConnection) this.target;
                // Does nothing unless canConnect is true; while the current time is before the
                // stored backoffEnd, a retry after the backoff is scheduled instead of connecting.
                if (connection.canConnect()) {
                    BackoffMetadata backoffMetadata = connection.metadataStore.backoffMetadata();
                    connection.clock.getClass();
                    if (new Date(System.currentTimeMillis()).before(backoffMetadata.backoffEnd)) {
                        connection.retryAfterBackoff();
                        return;
                    }
                    // Requests the installation id and token together; ConnectionStep kind 6 runs
                    // on the connection executor only after both tasks finish, and
                    // CompletionHandler kind 9 is attached to that step's result on the same
                    // executor.
                    InstallationsClient installationsClient = (InstallationsClient) connection.installations;
                    ResultSingle idTask = installationsClient.getId();
                    ResultSingle tokenTask = installationsClient.getToken();
                    ResultSingle bothDone = ResultKt.whenAllComplete(idTask, tokenTask);
                    ConnectionStep connectionStep = new ConnectionStep(connection, idTask, tokenTask, 6);
                    ScheduledExecutorService scheduledExecutorService = connection.executor;
                    ResultSingle connected = bothDone.continueWith(scheduledExecutorService, connectionStep);
                    ResultKt.whenAllComplete(connected).addListener(scheduledExecutorService, new CompletionHandler(9, connection, connected));
                    return;
                }
                return;
            case 18:
                ((PopupController) this.target).refresh();
                return;
            case 19:
                // Expands the CVC layout: makes it visible, measures it with both dimensions
                // UNSPECIFIED (mode 0, size 0) to get its natural height, then animates a value
                // from 1 up to that height through a ViewAnimatorListener bound to the layout.
                TokenCardFragment tokenCardFragment = (TokenCardFragment) this.target;
                tokenCardFragment.cvcLayout.setVisibility(0);
                tokenCardFragment.cvcLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                ValueAnimator ofInt = ValueAnimator.ofInt(1, tokenCardFragment.cvcLayout.getMeasuredHeight());
                ofInt.addUpdateListener(new ViewAnimatorListener(2, tokenCardFragment.cvcLayout));
                ofInt.start();
                return;
            // Kind 8 and every other unlisted kind land here, reading the locale settings value
            // through the target's owner and passing it to Lokalise.c.
            default:
                Lokalise.c(((LocaleSettings) ((ConfigHolder) ((TaskRunner) this.target).owner).settings).value);
                return;
        }
    }
}
