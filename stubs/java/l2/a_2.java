// Stand-in for the ads SDK's app open ad load callback: e(error) on failure, f(ad) on success.
package l2;

public abstract class a_2 {
    public abstract void e(j2.k_2 error);

    public abstract void f(Object ad);
}
