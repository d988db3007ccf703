// Stand-in for the consent SDK's request parameters and their builder (a: the under-age tag).
package g3;

public final class a {
    public boolean a;

    public a() {
    }

    public a(a builder) {
        this.a = builder.a;
    }
}
