// Stand-in for a shrunk library interface (q5.l_2) whose members the code does not show;
// MultiPurposeHolder only implements it.
package q5;

public interface l_2 {
}
