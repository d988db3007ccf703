// Stand-in for the ads SDK's request configuration parcel.
package s1;

public final class q1_2 {
    public final n1.n_2 a;

    public q1_2(n1.n_2 a) {
        this.a = a;
    }
}
