// Stand-in for a dependency-injection factory whose object is the Application.
package lifecycle;

public interface ApplicationFactory extends ObjectFactory {
}
