// Stand-in for the ads SDK's configuration: the flags it reads.
package adinit;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(com.google.android.gms.internal.ads.Flag flag) {
            return flag.value;
        }
    }
}
