// Stand-in for the ads SDK's interstitial load callback: h the load failed, i an ad loaded.
package i2;

public abstract class f_2 {
    public f_2(int kind) {
    }

    public abstract void h(n1.k_2 error);

    public abstract void i(Object ad);
}
