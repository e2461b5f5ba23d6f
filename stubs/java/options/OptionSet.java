// Stand-in for an ads option set: flags, none set in the default one.
package options;

public final class OptionSet {
    public static final OptionSet DEFAULT = new OptionSet(0);

    public final int flags;

    public OptionSet(int flags) {
        this.flags = flags;
    }
}
