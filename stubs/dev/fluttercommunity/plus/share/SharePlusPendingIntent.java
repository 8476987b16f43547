// Stand-in for share_plus's SharePlusPendingIntent: the receiver of the chooser's result broadcast.
// a is the chosen component ("" until one is chosen); the share waiting on the chooser (ended) ends
// with it.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CompletableDeferred;

public class SharePlusPendingIntent extends BroadcastReceiver {
    public static String a = "";
    public static CompletableDeferred<String> ended;

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosen != null) {
            a = chosen.flattenToString();
        }
        CompletableDeferred<String> share = ended;
        if (share != null) {
            ended = null;
            share.complete(a);
        }
    }
}
