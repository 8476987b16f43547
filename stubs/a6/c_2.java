// Stand-in for Flutter's BasicMessageChannel.MessageHandler (shrunk name a6.c_2): gets each decoded
// message of a channel and answers it, once, through its reply.
package a6;

public interface c_2 {
    void onMessage(Object message, d_2 reply);
}
