package app.maplibre.bridge;

import android.util.Log;


import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers one map API message with the outcome of its call: a value as [value] (Unit as [null]),
 * a Result.Failure as [code, message, details]. The kind only tells the call sites apart. The
 * other reply callbacks (ReplyWrapper, ResultRelay, ...) are this class under their own names.
 */
public class ReplyForwarder implements Function1 {
    public final BasicMessageChannel.Reply reply;
    public final int kind;

    public ReplyForwarder(BasicMessageChannel.Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (result instanceof Result.Failure) {
            reply.reply(wrapError(((Result.Failure) result).exception));
        } else {
            reply.reply(Collections.singletonList(result == Unit.INSTANCE ? null : result));
        }
        return Unit.INSTANCE;
    }

    /** A ChannelError gives its own code and details; any other error its class name and stack. */
    public static List wrapError(Throwable error) {
        if (error instanceof ChannelError) {
            ChannelError channelError = (ChannelError) error;
            return Arrays.asList(channelError.code, channelError.getMessage(), channelError.details);
        }
        return Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), Log.getStackTraceString(error));
    }
}
