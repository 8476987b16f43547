// Stand-in for Dagger's internal Provider (shrunk name k6.a_2), a javax.inject Provider.
package k6;

public interface a_2 extends javax.inject.Provider {
}
