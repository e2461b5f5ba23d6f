// Stand-in for a view-compat helper: the one for SDK 30 and above.
package viewcompat;

public class Api30Impl extends Api29Impl {
}
