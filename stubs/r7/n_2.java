// Stand-in for okhttp's Handshake (shrunk name r7.n_2): the TLS version and cipher suite of a
// session, its local certificates, and its peer certificates, read once on first use.
package r7;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class n_2 {
    public final a0_2 tlsVersion;
    public final f_2 cipherSuite;
    public final List localCertificates;
    private final Function0 peerCertificatesFn;
    private List peerCertificates;

    public n_2(a0_2 tlsVersion, f_2 cipherSuite, List localCertificates, Function0 peerCertificatesFn) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificatesFn = peerCertificatesFn;
    }

    public synchronized List peerCertificates() {
        if (peerCertificates == null) {
            peerCertificates = (List) peerCertificatesFn.invoke();
        }
        return peerCertificates;
    }
}
