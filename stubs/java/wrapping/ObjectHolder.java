// Stand-in for the ads SDK's object wrapper passed across its remote calls.
package wrapping;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
