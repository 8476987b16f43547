/*
 * Routes one incoming BasicMessageChannel message to the map controller, choosing the branch by
 * the integer type fixed at construction. Each branch reads the message as a List of positional
 * arguments, casts each element to the type it expects, builds a task object around the controller
 * and those arguments, and hands it to one of three controller entry points with an object built
 * around the reply. wrapAndRun takes that reply object directly, runWithHandler takes a
 * SafeResultCallback that pairs it with a mapper, and enqueueCall also takes a string key drawn
 * from the arguments. Nothing here calls reply itself, so answering the caller rests with the
 * object passed to the controller.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

import app.audio.ResultMapper;
import app.callbacks.ResultCallback;

/* Decodes the channel arguments for the selected message type and runs the matching controller task. */
public final class ChannelDispatcher implements BasicMessageChannel.MessageHandler {

    /**
     * Selects the branch in onMessage. Because it is final, one instance serves a single message
     * layout for its whole life. Any value outside 0 to 28, such as 29 or -1, falls through to the
     * default branch.
     */
    public final int type;

    /**
     * Every branch casts this to MapHostApiImpl, so any other MapApi implementation throws
     * ClassCastException on the first message.
     */
    public final MapApi api;

    /**
     * Takes api before type. Neither is checked here: a null api passes the cast in onMessage
     * unchanged, and the next controller call then throws NullPointerException.
     */
    public ChannelDispatcher(MapApi api, int type) {
        this.type = type;
        this.api = api;
    }

    /**
     * Every branch that reads arguments first casts message to List, so a null message throws
     * NullPointerException there. A list shorter than the branch reads throws
     * IndexOutOfBoundsException, and extra trailing elements are ignored.
     */
    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.type) {
            case 0: {
                // Cases 0, 1, 7 and 25 decode the same two strings and differ only in the reply
                // object and the StringPairTask variant passed last (4, 1, 5 and 0).
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                ReplyAdapter adapter = new ReplyAdapter(reply, 5);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // wrapAndRun gets the adapter and the task as separate arguments, unlike
                // runWithHandler, which gets the adapter already combined with a mapper.
                controller.wrapAndRun(adapter, new StringPairTask(controller, first, second, 4));
                break;
            }
            case 1: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                ReplyAdapter adapter = new ReplyAdapter(reply, 17);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(adapter, new StringPairTask(controller, first, second, 1));
                break;
            }
            case 2: {
                // This message takes no arguments and never touches message, so message may be null here.
                ReplyAdapter adapter = new ReplyAdapter(reply, 4);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // The mapper and the adapter are combined into one SafeResultCallback, which is
                // the single callback runWithHandler accepts.
                ResultMapper converter = new ResultMapper(16);
                ControllerAction task = new ControllerAction(controller, 6);
                controller.runWithHandler(new SafeResultCallback(adapter, converter), task);
                break;
            }
            case 3: {
                // Only element 0 is read, so a longer list is accepted and the rest is dropped.
                String first = (String) ((List) message).get(0);
                ReplyAdapter adapter = new ReplyAdapter(reply, 11);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                ResultMapper converter = new ResultMapper(27);
                StyleCallHandler task = new StyleCallHandler(controller, first, 6);
                controller.runWithHandler(new SafeResultCallback(adapter, converter), task);
                break;
            }
            case 4: {
                List list = (List) message;
                // Both values are unboxed to double, so a null element throws
                // NullPointerException, and a boxed Integer or Long in that slot throws
                // ClassCastException instead of being widened.
                double first = (Double) list.get(0);
                double second = (Double) list.get(1);
                ReplyWrapper wrapper = new ReplyWrapper(reply, 2);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                ResultMapper converter = new ResultMapper(18);
                ScreenCoordinateFunction task = new ScreenCoordinateFunction(controller, first, second, 0);
                controller.runWithHandler(new SafeResultCallback(wrapper, converter), task);
                break;
            }
            case 5: {
                // Unboxing to double here has the same null and type rules as in case 4.
                double value = (Double) ((List) message).get(0);
                ReplyHandler handler = new ReplyHandler(reply, 20);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                ResultMapper converter = new ResultMapper(15);
                DoubleTask task = new DoubleTask(controller, value);
                controller.runWithHandler(new SafeResultCallback(handler, converter), task);
                break;
            }
            case 6: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                ReplyHandler handler = new ReplyHandler(reply, 15);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // This StringPairTask is not handed to the controller directly. It is wrapped in a
                // QueuedCall that also takes first, so the same string reaches the controller
                // twice: once as the call's key and once inside the task.
                StringPairTask pairTask = new StringPairTask(controller, first, second, 6);
                controller.wrapAndRun(handler, new QueuedCall(controller, first, pairTask, 1));
                break;
            }
            case 7: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                // This branch answers through ResultCallback rather than one of the reply classes
                // in this package.
                ResultCallback callback = new ResultCallback(reply, 23);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(callback, new StringPairTask(controller, first, second, 5));
                break;
            }
            case 8: {
                // Element 0 must already be a MessagePayload object; a plain Map in that slot
                // throws ClassCastException. Compare the default branch, which reads a Map.
                MessagePayload payload = (MessagePayload) ((List) message).get(0);
                ReplyAdapter adapter = new ReplyAdapter(reply, 16);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // ArgumentTask takes its variant before the controller, unlike the other task
                // constructors here.
                controller.wrapAndRun(adapter, new ArgumentTask(7, controller, payload));
                break;
            }
            case 9: {
                List list = (List) message;
                // Four doubles, then a Long in slot 4 unboxed to long, so any null among the five
                // elements throws NullPointerException before the task is built.
                double first = (Double) list.get(0);
                double second = (Double) list.get(1);
                double third = (Double) list.get(2);
                double fourth = (Double) list.get(3);
                long fifth = (Long) list.get(4);
                ReplyHandler handler = new ReplyHandler(reply, 2);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(handler, new BoundsTask(controller, first, second, third, fourth, fifth));
                break;
            }
            case 10: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                // These Doubles stay boxed, so null is allowed and passed on to LayerTask as is.
                // The Boolean in slot 7, however, is unboxed and must not be null.
                Double fifth = (Double) list.get(4);
                Double sixth = (Double) list.get(5);
                String seventh = (String) list.get(6);
                boolean eighth = (Boolean) list.get(7);
                Map ninth = (Map) list.get(8);
                ReplyHandler handler = new ReplyHandler(reply, 8);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // The queue key is second, the element at index 1, not first. Cases 10, 11, 14, 15
                // and 16 decode the same nine elements and differ only in reply object and
                // LayerTask variant (2, 0, 3, 4 and 1).
                controller.enqueueCall(second, handler, new LayerTask(controller, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, 2));
                break;
            }
            case 11: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                Double fifth = (Double) list.get(4);
                Double sixth = (Double) list.get(5);
                String seventh = (String) list.get(6);
                boolean eighth = (Boolean) list.get(7);
                Map ninth = (Map) list.get(8);
                ReplyHandler handler = new ReplyHandler(reply, 6);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.enqueueCall(second, handler, new LayerTask(controller, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, 0));
                break;
            }
            case 12: {
                List list = (List) message;
                String first = (String) list.get(0);
                // Element 1 must be a Map; a List or String there throws ClassCastException.
                Map second = (Map) list.get(1);
                ReplyHandler handler = new ReplyHandler(reply, 29);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(handler, new StyleObjectCall(controller, first, second, 1));
                break;
            }
            case 13: {
                long value = (Long) ((List) message).get(0);
                ReplyHandler handler = new ReplyHandler(reply, 25);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // LongTask takes the value before the controller, the reverse of the other task
                // constructors.
                controller.wrapAndRun(handler, new LongTask(value, controller));
                break;
            }
            case 14: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                Double fifth = (Double) list.get(4);
                Double sixth = (Double) list.get(5);
                String seventh = (String) list.get(6);
                boolean eighth = (Boolean) list.get(7);
                Map ninth = (Map) list.get(8);
                ReplyAdapter adapter = new ReplyAdapter(reply, 0);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // This layer branch replies through a ReplyAdapter, while the others of the same
                // layout use ReplyHandler or ResultCallback.
                controller.enqueueCall(second, adapter, new LayerTask(controller, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, 3));
                break;
            }
            case 15: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                Double fifth = (Double) list.get(4);
                Double sixth = (Double) list.get(5);
                String seventh = (String) list.get(6);
                boolean eighth = (Boolean) list.get(7);
                Map ninth = (Map) list.get(8);
                ReplyHandler handler = new ReplyHandler(reply, 17);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.enqueueCall(second, handler, new LayerTask(controller, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, 4));
                break;
            }
            case 16: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                Double fifth = (Double) list.get(4);
                Double sixth = (Double) list.get(5);
                String seventh = (String) list.get(6);
                boolean eighth = (Boolean) list.get(7);
                Map ninth = (Map) list.get(8);
                ResultCallback callback = new ResultCallback(reply, 24);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.enqueueCall(second, callback, new LayerTask(controller, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, 1));
                break;
            }
            case 17: {
                List list = (List) message;
                String first = (String) list.get(0);
                // Same two-element layout as case 12. Here, though, the StyleObjectCall is wrapped
                // in a QueuedCall keyed by first rather than run directly.
                Map second = (Map) list.get(1);
                ReplyWrapper wrapper = new ReplyWrapper(reply, 10);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                StyleObjectCall mapTask = new StyleObjectCall(controller, first, second, 0);
                // As in case 6, the queued wrapper goes through wrapAndRun, and QueuedCall gets
                // variant 1 in both branches.
                controller.wrapAndRun(wrapper, new QueuedCall(controller, first, mapTask, 1));
                break;
            }
            case 18: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                Double fourth = (Double) list.get(3);
                Double fifth = (Double) list.get(4);
                // Cases 18, 19 and 21 share this six-element layout, ending in two nullable
                // Doubles and a Map, and use SourceTask variants 1, 0 and 2.
                Map sixth = (Map) list.get(5);
                ReplyAdapter adapter = new ReplyAdapter(reply, 3);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // The queue key is second, index 1, matching the layer branches.
                controller.enqueueCall(second, adapter, new SourceTask(controller, first, second, third, fourth, fifth, sixth, 1));
                break;
            }
            case 19: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                Double fourth = (Double) list.get(3);
                Double fifth = (Double) list.get(4);
                Map sixth = (Map) list.get(5);
                ReplyAdapter adapter = new ReplyAdapter(reply, 13);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.enqueueCall(second, adapter, new SourceTask(controller, first, second, third, fourth, fifth, sixth, 0));
                break;
            }
            case 20: {
                List list = (List) message;
                double value = (Double) list.get(0);
                // duration stays a boxed Long, so null reaches TimedValueTask, while value is
                // unboxed and must be non-null.
                Long duration = (Long) list.get(1);
                ReplyHandler handler = new ReplyHandler(reply, 7);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // This branch uses ValueMapper where the other mapped branches use
                // ResultMapper.
                ValueMapper converter = new ValueMapper(4);
                TimedValueTask task = new TimedValueTask(controller, value, duration);
                controller.runWithHandler(new SafeResultCallback(handler, converter), task);
                break;
            }
            case 21: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                Double fourth = (Double) list.get(3);
                Double fifth = (Double) list.get(4);
                Map sixth = (Map) list.get(5);
                ReplyAdapter adapter = new ReplyAdapter(reply, 1);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.enqueueCall(second, adapter, new SourceTask(controller, first, second, third, fourth, fifth, sixth, 2));
                break;
            }
            case 22: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                Double third = (Double) list.get(2);
                Double fourth = (Double) list.get(3);
                Map fifth = (Map) list.get(4);
                ReplyAdapter adapter = new ReplyAdapter(reply, 27);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // This branch queues under first, the element at index 0, whereas every other
                // enqueueCall branch here uses index 1. A sender that moves the source identifier
                // changes which queue the call joins.
                controller.enqueueCall(first, adapter, new SourceDataTask(controller, first, second, third, fourth, fifth));
                break;
            }
            case 23: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                Double fifth = (Double) list.get(4);
                Double sixth = (Double) list.get(5);
                String seventh = (String) list.get(6);
                // Eight elements: the same prefix as the layer layout, but with a Map in slot 7
                // and no Boolean.
                Map eighth = (Map) list.get(7);
                ReplyHandler handler = new ReplyHandler(reply, 23);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // The queue key is again second, index 1.
                controller.enqueueCall(second, handler, new VectorSourceTask(controller, first, second, third, fourth, fifth, sixth, seventh, eighth));
                break;
            }
            case 24: {
                // No arguments are read, so message may be null.
                ReplyWrapper wrapper = new ReplyWrapper(reply, 12);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(wrapper, new ControllerAction(controller, 4));
                break;
            }
            case 25: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                ReplyHandler handler = new ReplyHandler(reply, 19);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(handler, new StringPairTask(controller, first, second, 0));
                break;
            }
            case 26: {
                // Index 2 is a Map here, but a String in case 27, though both build
                // StyleSourceTask; senders must match the layout of each type.
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                Map third = (Map) list.get(2);
                String fourth = (String) list.get(3);
                ReplyHandler handler = new ReplyHandler(reply, 1);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                // StyleSourceTask variant 3 receives a Map as its third argument; case 27 uses
                // variant 2 with a String in that place.
                controller.wrapAndRun(handler, new StyleSourceTask(controller, first, second, third, fourth, 3));
                break;
            }
            case 27: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                // All four elements are Strings; a Map at index 2 throws ClassCastException here.
                String third = (String) list.get(2);
                String fourth = (String) list.get(3);
                ReplyAdapter adapter = new ReplyAdapter(reply, 21);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(adapter, new StyleSourceTask(controller, first, second, third, fourth, 2));
                break;
            }
            case 28: {
                List list = (List) message;
                String first = (String) list.get(0);
                String second = (String) list.get(1);
                String third = (String) list.get(2);
                ReplyHandler handler = new ReplyHandler(reply, 13);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                ResultMapper converter = new ResultMapper(9);
                // FeatureQueryCall gets three strings and variant 0 and runs through
                // runWithHandler with a ResultMapper, like cases 2 through 5.
                FeatureQueryCall task = new FeatureQueryCall(controller, first, second, third, 0);
                controller.runWithHandler(new SafeResultCallback(handler, converter), task);
                break;
            }
            default: {
                // Reached by any type outside 0 to 28. Element 0 must be a Map, passed to
                // ArgumentTask variant 4, against variant 7 with a MessagePayload in case 8.
                Map map = (Map) ((List) message).get(0);
                ReplyWrapper wrapper = new ReplyWrapper(reply, 4);
                MapHostApiImpl controller = (MapHostApiImpl) this.api;
                controller.wrapAndRun(wrapper, new ArgumentTask(4, controller, map));
                break;
            }
        }
    }
}
