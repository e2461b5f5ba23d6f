// Stand-in for a view-compat helper: the one for SDK 29.
package viewcompat;

public class Api29Impl extends BaseImpl {
}
