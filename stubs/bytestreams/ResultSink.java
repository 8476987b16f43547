// Stand-in for okhttp's upgraded-connection streams (plain name bytestreams.ResultSink): the sink
// to write to and the source to read from.
package bytestreams;

public interface ResultSink {
    DataSink getSink();

    Output getOutput();
}
