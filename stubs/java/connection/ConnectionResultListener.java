// Stand-in for Play services' listener of a connection attempt's result.
package connection;

import common.ConnectionResult;

public interface ConnectionResultListener {
    void onConnectionResult(ConnectionResult result);
}
