// Stand-in for the ads SDK's load error: a code and a message (c).
package j2;

public final class k_2 {
    public final int a;
    public final Object c;

    public k_2(int code, String message) {
        this.a = code;
        this.c = message;
    }
}
