// Stand-in for okio's Socket (newer okio than the 3.6.0 on the class path): the sink to write to and
// the source to read from.
package okio;

public interface Socket {
    Sink getSink();

    Source getSource();
}
