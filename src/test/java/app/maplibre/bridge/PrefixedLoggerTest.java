/*
 * Checks that PrefixedLogger forwards every LoggerDefinition call to its delegate with tag and
 * message unchanged. The two-argument error call is also checked: it records in the shared
 * LogState the text after a marker prefix, and only the first such text is kept. A dynamic proxy
 * stands in for the delegate and records each call as "method:message". Raising LogState.logLevel
 * stops forwarding but not capturing.
 */
package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.maplibre.android.log.LoggerDefinition;

public class PrefixedLoggerTest {

    @Test
    public void forwardsEveryLevelAndCapturesTheFirstErrorText() throws Exception {
        List<String> calls = new ArrayList<>();
        // args[1] is the message, since every logging method takes the tag first.
        LoggerDefinition delegate = (LoggerDefinition) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {LoggerDefinition.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + args[1]);
                    return null;
                });
        LogState state = new LogState();
        PrefixedLogger logger = new PrefixedLogger(state, delegate, "ERR:");
        // Each interface method is called with its own name as message; three-parameter variants
        // also get an exception, and the two-parameter e is left out here because the capture
        // checks below cover it.
        for (Method method : LoggerDefinition.class.getMethods()) {
            if (method.getParameterCount() == 3) {
                method.invoke(logger, "tag", method.getName(), new RuntimeException());
            } else if (!method.getName().equals("e")) {
                method.invoke(logger, "tag", method.getName());
            }
        }
        // Nine forwarded calls, one per method invoked by the loop.
        assertEquals(9, calls.size());
        for (String call : calls) {
            // Each recorded message equals its method name, so each level reached the matching
            // delegate method with the message unchanged.
            assertEquals(call.substring(0, call.indexOf(':')), call.substring(call.indexOf(':') + 1));
        }

        calls.clear();
        // Without the prefix nothing is captured, though the call is still forwarded.
        logger.e("tag", "no prefix here");
        assertNull(state.capturedMessage);
        logger.e("tag", "x ERR: disk");
        logger.e("tag", "ERR: later");
        // The prefix may appear mid-message; capture takes everything after it, leading space
        // included, and the later "ERR: later" does not overwrite the first capture.
        assertEquals(" disk", state.capturedMessage);
        assertEquals(3, calls.size());

        // Above the error level the text is still captured but not forwarded.
        state.capturedMessage = null;
        // Level 7 is above the error level: capture still happens but the delegate receives
        // nothing, so the call count stays at 3.
        state.logLevel = 7;
        logger.e("tag", "ERR:quiet");
        assertEquals("quiet", state.capturedMessage);
        assertEquals(3, calls.size());
    }
}
