// Stand-in for the ads SDK's wrapper of the activity an ad shows over.
package h2;

public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
