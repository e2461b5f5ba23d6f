// Stand-in for a dependency-injection source type (a module or a provider of objects).
package supply;

public interface ObjectSource {
}
