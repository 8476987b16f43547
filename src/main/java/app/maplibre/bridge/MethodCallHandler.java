/*
 * Receives messages from a Flutter basic message channel and forwards each one, according to kind,
 * to the map API implementation. Every branch unpacks its arguments from the message list by
 * position, wraps the channel reply in one of several reply adapters selected by a number, and
 * builds an action object bound to the same MapHostApiImpl. The action then runs through one of
 * three entry points: wrapAndRun with the bare adapter, runWithHandler with a SafeResultCallback
 * pairing the adapter with a result mapper, or the static runGuarded. The api field must be a
 * MapHostApiImpl, because every branch casts it.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import app.callbacks.ResultCallback;
import app.audio.ResultMapper;
import app.support.ContinuationLambda;

public final class MethodCallHandler implements BasicMessageChannel.MessageHandler {
   public final int kind;
   public final MapApi api;

   /**
    * Values 0 to 18 have their own branch, and any other value, including a negative one, takes
    * the default branch.
    */
   public MethodCallHandler(MapApi api, int kind) {
      this.kind = kind;
      this.api = api;
   }

   // kind selects which API call this handler forwards to the controller
   @Override
   public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
      switch (this.kind) {
      case 0: {
         // The message is a two-element list of strings, and the pair goes to a StringPairTask run
         // through wrapAndRun without a result mapper.
         List args = (List) message;
         String first = (String) args.get(0);
         String second = (String) args.get(1);
         ReplyForwarder forwarder = new ReplyForwarder(reply, 21);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(forwarder, new StringPairTask(holder, first, second, 7));
         return;
      }
      case 1: {
         // Takes no arguments, so the message itself is never read.
         ReplyWrapper wrapper = new ReplyWrapper(reply, 15);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(19);
         ControllerAction action = new ControllerAction(holder, 8);
         holder.runWithHandler(new SafeResultCallback(wrapper, mapper), action);
         return;
      }
      case 2: {
         // The single ConfigMessage is read from position 0 and passed to an ArgumentTask.
         ConfigMessage config = (ConfigMessage) ((List) message).get(0);
         ReplyWrapper wrapper = new ReplyWrapper(reply, 14);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(wrapper, new ArgumentTask(2, holder, config));
         return;
      }
      case 3: {
         List args = (List) message;
         String layerId = (String) args.get(0);
         // Casting to Boolean and assigning to a primitive unboxes the value, so a null flag
         // throws NullPointerException before any reply adapter is built.
         boolean enabled = (Boolean) args.get(1);
         ReplyRelay relay = new ReplyRelay(reply, 1);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(relay, new ToggleAction(holder, layerId, enabled, 0));
         return;
      }
      case 4: {
         List args = (List) message;
         // Takes a list of layer ids and one visibility flag, and uses the same ToggleAction class
         // as kind 3, told apart by its last argument.
         List layerIds = (List) args.get(0);
         boolean visible = (Boolean) args.get(1);
         ResultCallback callback = new ResultCallback(reply, 25);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(26);
         ToggleAction action = new ToggleAction(holder, layerIds, visible, 2);
         holder.runWithHandler(new SafeResultCallback(callback, mapper), action);
         return;
      }
      case 5: {
         ReplyWrapper wrapper = new ReplyWrapper(reply, 25);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         // Unlike most kinds, this goes through the static runGuarded instead of the holder's
         // wrapAndRun/runWithHandler. The holder is still given to the action.
         MapHostApiImpl.runGuarded(new SafeResultCallback(wrapper, new ValueMapper(7)), new ControllerAction(holder, 5));
         return;
      }
      case 6: {
         List args = (List) message;
         String id = (String) args.get(0);
         // Both zoom bounds are unboxed to double, so a null bound throws before the action is
         // created; the id and both bounds go to a CoordinateAction.
         double minZoom = (Double) args.get(1);
         double maxZoom = (Double) args.get(2);
         ReplyWrapper wrapper = new ReplyWrapper(reply, 23);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(wrapper, new CoordinateAction(holder, id, minZoom, maxZoom));
         return;
      }
      case 7: {
         String id = (String) ((List) message).get(0);
         ReplyWrapper wrapper = new ReplyWrapper(reply, 26);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(10);
         // Kinds 7, 11, 12, 13 and 17 all pass one id to a StyleCallHandler, and they differ in
         // its selector and in whether a mapper is applied.
         StyleCallHandler action = new StyleCallHandler(holder, id, 2);
         holder.runWithHandler(new SafeResultCallback(wrapper, mapper), action);
         return;
      }
      case 8: {
         List args = (List) message;
         // Both Longs stay boxed, so null values reach the ContinuationLambda unchanged.
         Long first = (Long) args.get(0);
         Long second = (Long) args.get(1);
         ReplyForwarder forwarder = new ReplyForwarder(reply, 9);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(13);
         ContinuationLambda action = new ContinuationLambda(holder, first, second, 1);
         holder.runWithHandler(new SafeResultCallback(forwarder, mapper), action);
         return;
      }
      case 9: {
         ReplyWrapper wrapper = new ReplyWrapper(reply, 7);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         // Kinds 9 and 10 use shared singleton mappers instead of a new ResultMapper.
         StringsFunction2 mapper = StringsFunction2.INSTANCE;
         ControllerAction action = new ControllerAction(holder, 3);
         holder.runWithHandler(new SafeResultCallback(wrapper, mapper), action);
         return;
      }
      case 10: {
         ReplyForwarder forwarder = new ReplyForwarder(reply, 11);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ValueTransform mapper = ValueTransform.INSTANCE;
         ControllerAction action = new ControllerAction(holder, 10);
         holder.runWithHandler(new SafeResultCallback(forwarder, mapper), action);
         return;
      }
      case 11: {
         String id = (String) ((List) message).get(0);
         ReplyWrapper wrapper = new ReplyWrapper(reply, 9);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(28);
         StyleCallHandler action = new StyleCallHandler(holder, id, 7);
         holder.runWithHandler(new SafeResultCallback(wrapper, mapper), action);
         return;
      }
      case 12: {
         String id = (String) ((List) message).get(0);
         ReplyRelay relay = new ReplyRelay(reply, 3);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(25);
         StyleCallHandler action = new StyleCallHandler(holder, id, 5);
         holder.runWithHandler(new SafeResultCallback(relay, mapper), action);
         return;
      }
      case 13: {
         String id = (String) ((List) message).get(0);
         ReplyForwarder forwarder = new ReplyForwarder(reply, 16);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(forwarder, new StyleCallHandler(holder, id, 4));
         return;
      }
      case 14: {
         ReplyForwarder forwarder = new ReplyForwarder(reply, 22);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         // Takes no arguments, and the ControllerAction's result goes straight to the forwarder
         // through wrapAndRun.
         holder.wrapAndRun(forwarder, new ControllerAction(holder, 1));
         return;
      }
      case 15: {
         List args = (List) message;
         ModeMessage mode = (ModeMessage) args.get(0);
         // Takes a ModeMessage and an enable flag, and the flag is unboxed in the same way as the
         // other booleans.
         boolean enable = (Boolean) args.get(1);
         ReplyForwarder forwarder = new ReplyForwarder(reply, 24);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(forwarder, new ToggleAction(holder, mode, enable, 1));
         return;
      }
      case 16: {
         ReplyWrapper wrapper = new ReplyWrapper(reply, 18);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         // This also uses the static runGuarded, with the same mapper as kind 5 but a different
         // action.
         MapHostApiImpl.runGuarded(new SafeResultCallback(wrapper, new ValueMapper(7)), new ControllerAction(holder, 11));
         return;
      }
      case 17: {
         String id = (String) ((List) message).get(0);
         ReplyForwarder forwarder = new ReplyForwarder(reply, 10);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         holder.wrapAndRun(forwarder, new StyleCallHandler(holder, id, 1));
         return;
      }
      case 18: {
         List args = (List) message;
         // The camera update, duration and easing are read in that order and stored in a
         // ContinuationHandler of kind 0, whose invoke casts its argument to a
         // MethodChannel.Result and eases the camera. The duration may be null here.
         CameraUpdateMessage cameraUpdate = (CameraUpdateMessage) args.get(0);
         Long duration = (Long) args.get(1);
         EasingType easingType = (EasingType) args.get(2);
         ReplyForwarder forwarder = new ReplyForwarder(reply, 4);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ResultMapper mapper = new ResultMapper(22);
         ContinuationHandler action = new ContinuationHandler(holder, cameraUpdate, duration, easingType, 0);
         holder.runWithHandler(new SafeResultCallback(forwarder, mapper), action);
         return;
      }
      default: {
         // Reached for kind 19 and above or for any negative kind, and it takes no arguments.
         ReplyForwarder forwarder = new ReplyForwarder(reply, 26);
         MapHostApiImpl holder = (MapHostApiImpl) this.api;
         ValueMapper mapper = new ValueMapper(2);
         ControllerAction action = new ControllerAction(holder, 15);
         holder.runWithHandler(new SafeResultCallback(forwarder, mapper), action);
         return;
      }
      }
   }
}
