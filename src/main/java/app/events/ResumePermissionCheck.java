/*
 * On an ON_RESUME event, asks the collector to check permission and then refreshes a boolean state
 * holder with whether notifications are allowed; other events do nothing. The answer comes from
 * the system notification setting below API 33 and from the permission status at API 33 and above.
 * create carries all five captured values into each fresh run, and the body finishes without
 * suspending.
 */
package app.events;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import androidx.lifecycle.Lifecycle;

import app.permission.CheckPermission;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResumePermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lifecycle.Event event;
    public final Function1 collector;
    public final Context context;
    public final PermissionState permissionChecker;
    public final MutableState permissionState;

    public ResumePermissionCheck(Lifecycle.Event lifecycleEvent, Function1 function1, Context context, PermissionState permissionSource, MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.event = lifecycleEvent;
        this.collector = function1;
        this.context = context;
        this.permissionChecker = permissionSource;
        this.permissionState = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumePermissionCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumePermissionCheck(this.event, this.collector, this.context, this.permissionChecker, this.permissionState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        switch (this.event) {
            case ON_RESUME:
                // CheckPermission is sent before the state is updated, so a collector that reads
                // permissionState at this point still sees the value from the previous resume.
                this.collector.invoke(CheckPermission.INSTANCE);
                // On API 33 and above permissionSource must be a MutablePermissionState or the cast throws. Below
                // 33 it is never read.
                PermissionState permissionSource = this.permissionChecker;
                Context context = this.context;
                // Below API 33 notifications need no runtime permission, so the system setting decides
                Boolean valueOf = Build.VERSION.SDK_INT < 33 ? Boolean.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) : Boolean.valueOf(Intrinsics.areEqual(((MutablePermissionState) permissionSource).getStatus(), PermissionStatus.Granted.INSTANCE));
                // The holder receives a Boolean on every resume, even when unchanged; for example
                // notifications turned off in system settings below API 33 make it false on the
                // next resume.
                this.permissionState.setValue(valueOf);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
