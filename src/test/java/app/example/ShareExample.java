package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import dev.fluttercommunity.plus.share.SharePlusPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Flutter's part for the share plugin: it starts the engine stand-in with the plugin, shares
 * a text through dev.fluttercommunity.plus/share, prints the chooser intent that was started, then
 * plays the system picking an app in the chooser and prints the decoded reply.
 * Run: mvn -q test -Dtest=ShareExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
    @Test
    public void sharesAText() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        engine.getPlugins().add(new SharePlusPlugin());
        MethodCall share = new MethodCall("share", Map.of("text", "Meet at the lighthouse at 8", "subject", "Tonight"));
        engine.getDartExecutor().handleMessageFromDart(SharePlusPlugin.CHANNEL, StandardMethodCodec.INSTANCE.encodeMethodCall(share),
                bytes -> System.out.println("reply: " + StandardMessageCodec.INSTANCE.decodeMessage(bytes)));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("started: " + chooser.getAction() + " of " + send.getAction() + " " + send.getType()
                + ", text: " + send.getStringExtra(Intent.EXTRA_TEXT) + ", subject: " + send.getStringExtra(Intent.EXTRA_SUBJECT));
        new SharePlusPendingIntent().onReceive(app,
                new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.mail", "com.example.mail.Compose")));
    }
}
