// Stand-in for the message-handler role of a pigeon channel (shrunk name a6.c_2), as set on an
// a0.i_2 channel. Its message method comes with the handlers' own issue.
package a6;

public interface c_2 {
}
