// Stand-in for Play services' service client: its scopes, its failure listener, and the connection
// it makes (with the account accessor and scopes it was given).
package connection;

import java.util.Set;

public class ServiceClient {
    public final OnConnectionFailedListener failedListener;
    private final Set<String> scopes;
    public Set<String> connectedScopes;
    public Object accountAccessor;

    public ServiceClient(Set<String> scopes, OnConnectionFailedListener failedListener) {
        this.scopes = scopes;
        this.failedListener = failedListener;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public void connectService(Object accountAccessor, Set<String> scopes) {
        this.accountAccessor = accountAccessor;
        this.connectedScopes = scopes;
    }

    public boolean isConnected() {
        return connectedScopes != null;
    }
}
