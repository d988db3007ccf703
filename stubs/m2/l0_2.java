// Stand-in for the consent SDK's consent information: a.b holds consent_status, b runs requests.
package m2;

public final class l0_2 {
    public final d_2 a;
    public final b1.k_2 b;

    public l0_2(d_2 a, b1.k_2 b) {
        this.a = a;
        this.b = b;
    }
}
