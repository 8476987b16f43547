/*
 * Routes incoming channel messages to map operations. A single handler class serves every method,
 * and the index given at construction picks one branch of the switch for the life of the instance.
 * Each branch reads positional arguments from the message list and fails fast on missing required
 * ones. It wraps the raw reply in a callback object and hands a task to the owner, which must
 * really be a MapHostApiImpl. Results reach the owner on one of four paths: runWithHandler with a
 * SafeResultCallback and a result mapper, wrapAndRun with the bare callback, enqueueCall keyed by
 * a name string, or the shared pendingCalls list.
 */
package app.maplibre.bridge;

import app.audio.ResultMapper;
import app.callbacks.ResultCallback;
import app.support.ContinuationLambda;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MethodCallDispatcher implements BasicMessageChannel.MessageHandler {
   /**
    * Chosen once per instance. Any value outside 0 to 28, including a negative one, falls through
    * to the default branch.
    */
   public final int methodIndex;
   public final MapApi owner;

   public MethodCallDispatcher(MapApi owner, int methodIndex) {
      this.methodIndex = methodIndex;
      this.owner = owner;
   }

   @Override // BasicMessageChannel.MessageHandler
   public final void onMessage(Object message, BasicMessageChannel.Reply resultSink) {
      switch (this.methodIndex) {
         case 0: {
            List args = (List) message;
            Object arg0 = args.get(0);
            // The getClass() call serves only as a null check. A null required argument throws
            // NullPointerException here, so no task is started and the reply is never used.
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            String string1 = (String) arg1;
            ResultCallback callback = new ResultCallback(resultSink, 27);
            // A cast failure here means the owner is some other MapApi, and it throws
            // ClassCastException before any work is queued.
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            // The SafeResultCallback lets only the first reply reach the callback and runs the
            // mapper on success values. The same StringPairTask type also serves branches 1 and 3,
            // differing only in the trailing integer, which is passed through unchanged.
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(14)), new StringPairTask(api, string0, string1, 2));
            return;
         }
         case 1: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            String string1 = (String) arg1;
            ResultForwarder callback = new ResultForwarder(resultSink, 12);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(24)), new StringPairTask(api, string0, string1, 3));
            return;
         }
         case 2: {
            Object arg0 = ((List) message).get(0);
            arg0.getClass();
            MapOptionsMessage options = (MapOptionsMessage) arg0;
            ResultRelay callback = new ResultRelay(resultSink, 7);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            // The getClass() call on the owner is a null check. A null owner throws
            // NullPointerException here instead of deeper inside runWithHandler.
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(20)), new ArgumentTask(5, api, options));
            return;
         }
         case 3: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            String string1 = (String) arg1;
            ResultCallback callback = new ResultCallback(resultSink, 28);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // This branch converts its success value with a ValueMapper instead of a ResultMapper.
            api.runWithHandler(new SafeResultCallback(callback, new ValueMapper(0)), new StringPairTask(api, string0, string1, 8));
            return;
         }
         case 4: {
            // This branch takes no arguments, so the message is ignored.
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            ResultRelay callback = new ResultRelay(resultSink, 9);
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(17)), new ControllerAction(api, 7));
            return;
         }
         case 5: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            // Both arguments, a Map and a List, are required. The List is passed to the
            // continuation through a cast made inline.
            Map map = (Map) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            // wrapAndRun takes the sink callback directly, with no SafeResultCallback or
            // mapper around it.
            api.wrapAndRun(new ResultForwarder(resultSink, 0), new ContinuationLambda(api, map, (List) arg1, 3));
            return;
         }
         case 6: {
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            ResultRelay callback = new ResultRelay(resultSink, 6);
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, StateResultMapper.INSTANCE), new ControllerAction(api, 12));
            return;
         }
         case 7: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            double number0 = ((Double) arg0).doubleValue();
            Object arg1 = args.get(1);
            arg1.getClass();
            double number1 = ((Double) arg1).doubleValue();
            Object arg2 = args.get(2);
            arg2.getClass();
            List items = (List) arg2;
            // The fourth argument has no null check, so a null string is passed on to the query as
            // is. The first three arguments, two doubles and a list, are required.
            String string0 = (String) args.get(3);
            ResultForwarder callback = new ResultForwarder(resultSink, 18);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, PointQueryResultMapper.INSTANCE), new PointQueryTask(api, number0, number1, items, string0));
            return;
         }
         case 8: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            double number0 = ((Double) arg0).doubleValue();
            Object arg1 = args.get(1);
            arg1.getClass();
            double number1 = ((Double) arg1).doubleValue();
            Object arg2 = args.get(2);
            arg2.getClass();
            double number2 = ((Double) arg2).doubleValue();
            Object arg3 = args.get(3);
            arg3.getClass();
            double number3 = ((Double) arg3).doubleValue();
            Object arg4 = args.get(4);
            arg4.getClass();
            List items = (List) arg4;
            // Six arguments are read: four required doubles, a required list, and an optional
            // string at position 5 that may be null.
            String string0 = (String) args.get(5);
            ResultDelivery callback = new ResultDelivery(resultSink, 19);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, RectQueryResultMapper.INSTANCE), new RectQueryTask(api, number0, number1, number2, number3, items, string0));
            return;
         }
         case 9: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            // Only the first string is required. The second and third may be null and are handed
            // to FeatureQueryCall unchecked.
            String string1 = (String) args.get(1);
            String string2 = (String) args.get(2);
            ResultDelivery callback = new ResultDelivery(resultSink, 24);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, StringTripleResultMapper.INSTANCE), new FeatureQueryCall(api, string0, string1, string2, 1));
            return;
         }
         case 10: {
            ResultDelivery callback = new ResultDelivery(resultSink, 20);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // The list is shared with the owner. Each call appends a wrapped reply to it, so
            // several callers can wait on one controller action.
            ArrayList pendingCalls = api.pendingCalls;
            pendingCalls.add(new SafeResultCallback(callback, new ValueMapper(7)));
            // Only the first queued call schedules the task
            if (pendingCalls.size() == 1) {
                // While an earlier callback is still in the list, a second message only appends
                // and relies on the task the first one scheduled. No new ControllerAction is
                // posted in that case.
                MapHostApiImpl.invokeOn(api.handlerBinding, new ControllerAction(api, 14));
                return;
            }
            return;
         }
         case 11: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            // The second argument must arrive as a Long. Any other boxed number fails the cast.
            long long0 = ((Long) arg1).longValue();
            ResultForwarder callback = new ResultForwarder(resultSink, 3);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(12)), new StringLongTask(api, string0, long0, 0));
            return;
         }
         case 12: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            long long0 = ((Long) arg1).longValue();
            ResultRelay callback = new ResultRelay(resultSink, 8);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // Identical arguments to branch 11 go to the same task type, but with variant 1 and a
            // different result mapper.
            api.runWithHandler(new SafeResultCallback(callback, StringLongResultMapper.INSTANCE), new StringLongTask(api, string0, long0, 1));
            return;
         }
         case 13: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            long long0 = ((Long) arg1).longValue();
            Object arg2 = args.get(2);
            arg2.getClass();
            // A string and three required Long values feed a single LongTripleTask.
            long long1 = ((Long) arg2).longValue();
            Object arg3 = args.get(3);
            arg3.getClass();
            long long2 = ((Long) arg3).longValue();
            ResultDelivery callback = new ResultDelivery(resultSink, 22);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, LongTripleResultMapper.INSTANCE), new LongTripleTask(api, string0, long0, long1, long2));
            return;
         }
         case 14: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            CameraUpdateMessage cameraUpdate = (CameraUpdateMessage) arg0;
            // The second argument is optional, so a null Long reaches the continuation unchanged.
            Long optionalLong = (Long) args.get(1);
            ResultCallback callback = new ResultCallback(resultSink, 29);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(11)), new ContinuationLambda(api, cameraUpdate, optionalLong, 2));
            return;
         }
         case 15: {
            ResultForwarder callback = new ResultForwarder(resultSink, 28);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // No arguments are read, and the bare callback goes to wrapAndRun without a
            // SafeResultCallback, as in branch 16.
            api.wrapAndRun(callback, new ControllerAction(api, 2));
            return;
         }
         case 16: {
            ResultForwarder callback = new ResultForwarder(resultSink, 5);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.wrapAndRun(callback, new ControllerAction(api, 0));
            return;
         }
         case 17: {
            ResultDelivery callback = new ResultDelivery(resultSink, 8);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(29)), new ControllerAction(api, 13));
            return;
         }
         case 18: {
            ResultDelivery callback = new ResultDelivery(resultSink, 10);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(23)), new ControllerAction(api, 9));
            return;
         }
         case 19: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            byte[] bytes = (byte[]) arg1;
            Object arg2 = args.get(2);
            arg2.getClass();
            long long0 = ((Long) arg2).longValue();
            Object arg3 = args.get(3);
            arg3.getClass();
            boolean flag = ((Boolean) arg3).booleanValue();
            // Four required arguments (string, byte array, Long, Boolean) come first, then an
            // optional Double at position 4 that may be null.
            Double optionalDouble = (Double) args.get(4);
            ResultDelivery callback = new ResultDelivery(resultSink, 12);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.wrapAndRun(callback, new ByteDataTask(api, string0, bytes, long0, flag, optionalDouble));
            return;
         }
         case 20: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            byte[] bytes = (byte[]) arg1;
            Object arg2 = args.get(2);
            arg2.getClass();
            long long0 = ((Long) arg2).longValue();
            Object arg3 = args.get(3);
            arg3.getClass();
            QuadCoordinates options = (QuadCoordinates) arg3;
            ResultDelivery callback = new ResultDelivery(resultSink, 29);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // The name string is passed twice, once as the key for QueuedCall and once into the
            // inner ByteOptionsTask it wraps. The inner task is built now but is run by
            // QueuedCall.
            api.wrapAndRun(callback, new QueuedCall(api, string0, new ByteOptionsTask(api, string0, bytes, long0, options), 1));
            return;
         }
         case 21: {
            Object arg0 = ((List) message).get(0);
            arg0.getClass();
            boolean flag = ((Boolean) arg0).booleanValue();
            ResultDelivery callback = new ResultDelivery(resultSink, 6);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // The single required Boolean is unboxed before the task is built, so a null value
            // fails at the getClass() check above.
            api.wrapAndRun(callback, new SimpleTask(api, flag));
            return;
         }
         case 22: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            // Only the first argument is checked. The byte array, Long and QuadCoordinates may
            // each be null and are passed on as is.
            byte[] bytes = (byte[]) args.get(1);
            Long optionalLong = (Long) args.get(2);
            QuadCoordinates options = (QuadCoordinates) args.get(3);
            ResultRelay callback = new ResultRelay(resultSink, 5);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.wrapAndRun(callback, new StyleSourceTask(api, string0, bytes, optionalLong, options, 0));
            return;
         }
         case 23: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            double number0 = ((Double) arg0).doubleValue();
            Object arg1 = args.get(1);
            arg1.getClass();
            ResultCallback callback = new ResultCallback(resultSink, 26);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // Variant 1 takes the default branch of ScreenCoordinateFunction, which reads the
            // first double as latitude and the second as longitude and answers with a screen
            // point. Variant 0 would do the reverse.
            api.runWithHandler(new SafeResultCallback(callback, new ValueMapper(1)), new ScreenCoordinateFunction(api, number0, ((Double) arg1).doubleValue(), 1));
            return;
         }
         case 24: {
            Object arg0 = ((List) message).get(0);
            arg0.getClass();
            // The single argument must be a primitive double array. A boxed List of doubles fails
            // the cast.
            double[] values = (double[]) arg0;
            ResultDelivery callback = new ResultDelivery(resultSink, 28);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            api.runWithHandler(new SafeResultCallback(callback, new ValueMapper(3)), new ArgumentTask(8, api, values));
            return;
         }
         case 25: {
            Object arg0 = ((List) message).get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            ResultDelivery callback = new ResultDelivery(resultSink, 2);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // This branch and the default one both build StyleCallHandler from one required
            // string, differing only in the trailing integer, 3 here and 0 there.
            api.wrapAndRun(callback, new StyleCallHandler(api, string0, 3));
            return;
         }
         case 26: {
            Object arg0 = ((List) message).get(0);
            arg0.getClass();
            CameraUpdateMessage cameraUpdate = (CameraUpdateMessage) arg0;
            ResultRelay callback = new ResultRelay(resultSink, 0);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // The required camera update goes through ArgumentTask variant 6, the same task type
            // as branches 2 and 24 but with a different argument object.
            api.runWithHandler(new SafeResultCallback(callback, new ResultMapper(21)), new ArgumentTask(6, api, cameraUpdate));
            return;
         }
         case 27: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            String string1 = (String) arg1;
            Double optionalDouble0 = (Double) args.get(2);
            Double optionalDouble1 = (Double) args.get(3);
            ResultRelay callback = new ResultRelay(resultSink, 11);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // enqueueCall is keyed by the first string, which is also passed into the task. The
            // two trailing Doubles are optional and may be null.
            api.enqueueCall(string0, callback, new StyleSourceTask(api, string0, string1, optionalDouble0, optionalDouble1, 1));
            return;
         }
         case 28: {
            List args = (List) message;
            Object arg0 = args.get(0);
            arg0.getClass();
            String string0 = (String) arg0;
            Object arg1 = args.get(1);
            arg1.getClass();
            String string1 = (String) arg1;
            Object arg2 = args.get(2);
            arg2.getClass();
            String string2 = (String) arg2;
            Double optionalDouble0 = (Double) args.get(3);
            Double optionalDouble1 = (Double) args.get(4);
            ResultForwarder callback = new ResultForwarder(resultSink, 27);
            MapHostApiImpl api = (MapHostApiImpl) this.owner;
            api.getClass();
            // Three required strings and two optional Doubles, read from positions 3 and 4, go to
            // one task queued under the first string.
            api.enqueueCall(string0, callback, new StringTripleDoublesTask(api, string0, string1, string2, optionalDouble0, optionalDouble1));
            return;
         }
         default: {
             Object arg0 = ((List) message).get(0);
             arg0.getClass();
             String string0 = (String) arg0;
             ResultForwarder callback = new ResultForwarder(resultSink, 14);
             MapHostApiImpl api = (MapHostApiImpl) this.owner;
             api.getClass();
             // Reached for every index not listed above. It reads one required string and runs
             // StyleCallHandler variant 0 through wrapAndRun.
             api.wrapAndRun(callback, new StyleCallHandler(api, string0, 0));
             return;
         }
      }
   }
}
