// Stand-in for Flutter's BasicMessageChannel.Reply (shrunk name a6.d_2): takes one decoded reply.
package a6;

public interface d_2 {
    void reply(Object reply);
}
