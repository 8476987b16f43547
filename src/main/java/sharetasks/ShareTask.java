/*
 * Runs the controller's share as a resumable coroutine body and hands callback its outcome: the
 * value share ends with, or the Throwable it fails with. The label field splits invokeSuspend into
 * two steps, one before the suspension and one after it.
 */
package sharetasks;

import common.ShareCallback;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sharing.ShareController;

/**
 * The share as a suspend block (kind 9): runs the controller's share and hands its end to callback,
 * the chosen component or the Throwable the share failed with.
 */
public final class ShareTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ShareController controller;
    private final ShareCallback callback;
    private final Map arguments;
    private final int kind;
    private int label;

    public ShareTask(ShareController controller, ShareCallback callback, Map arguments, Continuation completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.callback = callback;
        this.arguments = arguments;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShareTask(controller, callback, arguments, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShareTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object end;
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                // label is set before share is called, so the resumed call enters with label 1 and
                // the share's value as result, and goes straight to the callback without sharing
                // again.
                label = 1;
                result = controller.share(arguments, this);
                // While share waits for the chooser, the marker is returned and callback is not
                // called yet.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            end = result;
        } catch (Throwable e) {
            // Failures delivered through result on resume land here too, via throwOnFailure; a
            // share replaced by a newer one has its wait cancelled in ShareController and reaches
            // callback this way.
            end = e;
        }
        callback.invoke(end);
        return Unit.INSTANCE;
    }
}
