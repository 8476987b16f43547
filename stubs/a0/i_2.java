// Stand-in for a pigeon BasicMessageChannel (shrunk name a0.i_2, kind 1): a named channel on a
// messenger with a codec; L = setMessageHandler (null clears it).
package a0;

public class i_2 {
    public final a6.g_2 messenger;
    public final String name;
    public final a6.m_2 codec;
    public final int kind;
    public a6.c_2 handler;

    public i_2(a6.g_2 messenger, String name, a6.m_2 codec, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    public void L(a6.c_2 handler) {
        this.handler = handler;
    }
}
