// Stand-in for a shrunk Flutter engine interface (io.flutter.plugin.editing.a_2) whose members the
// code does not show; MultiPurposeHolder only implements it.
package io.flutter.plugin.editing;

public interface a_2 {
}
