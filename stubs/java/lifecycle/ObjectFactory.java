// Stand-in for a dependency-injection factory: creates its object.
package lifecycle;

public interface ObjectFactory {
    Object create();
}
