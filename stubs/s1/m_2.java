// Stand-in for the ads SDK's wrapper of a full-screen content callback.
package s1;

public final class m_2 {
    public final g2.b_2 a;

    public m_2(g2.b_2 a) {
        this.a = a;
    }
}
