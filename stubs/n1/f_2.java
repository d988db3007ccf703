// Stand-in for the ads SDK's ad request, built from its builder.
package n1;

public final class f_2 {
    public final g.f_2 a;

    public f_2(g.f_2 builder) {
        this.a = builder;
    }
}
