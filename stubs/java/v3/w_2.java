// Stand-in for the ads SDK's full-screen content callback: A dismissed, B failed to show, C clicked, D shown.
package v3;

public abstract class w_2 {
    public final int type;

    public w_2(int type) {
        this.type = type;
    }

    public abstract void A();

    public abstract void B();

    public abstract void C();

    public abstract void D();
}
