// Stand-in for Play services' handler of a failed connection.
package client;

import common.ConnectionResult;

public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionResult result);
}
