// Stand-in for a view-compat helper: the one for SDK levels below 29.
package viewcompat;

public class BaseImpl {
}
