package sharing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Does the share: a chooser for an ACTION_SEND (ACTION_SEND_MULTIPLE for several files) intent
 * built from the call's arguments (text, subject, title, paths, mimeTypes). The share runs in scope,
 * unconfined: on the caller's thread until it waits for the chooser.
 */
public final class ShareController {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final Context context;

    public ShareController(Context context) {
        this.context = context;
    }

    /** Starts the chooser and suspends until its result broadcast names the chosen component. */
    public Object share(Map<?, ?> arguments, Continuation<? super String> continuation) {
        String text = (String) arguments.get("text");
        List<String> paths = (List<String>) arguments.get("paths");
        List<String> mimeTypes = (List<String>) arguments.get("mimeTypes");
        ArrayList<Uri> files = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                files.add(Uri.fromFile(new File(path)));
            }
        }
        Intent send = new Intent(files.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (files.isEmpty()) {
            send.setType("text/plain");
        } else {
            send.setType(mimeTypes != null && mimeTypes.size() == 1 ? mimeTypes.get(0) : "*/*");
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (files.size() == 1) {
                send.putExtra(Intent.EXTRA_STREAM, files.get(0));
            } else {
                send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            }
        }
        if (text != null) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (arguments.get("subject") != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, (String) arguments.get("subject"));
        }
        // The chooser reports the chosen component to SharePlusPendingIntent.
        PendingIntent chosen = PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Intent chooser = Intent.createChooser(send, (String) arguments.get("title"), chosen.getIntentSender());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A share still waiting is given up: its reply was already answered as unavailable.
        CompletableDeferred<String> ended = CompletableDeferredKt.CompletableDeferred(null);
        if (SharePlusPendingIntent.ended != null) {
            SharePlusPendingIntent.ended.cancel(null);
        }
        SharePlusPendingIntent.ended = ended;
        context.startActivity(chooser);
        return ended.await(continuation);
    }
}
