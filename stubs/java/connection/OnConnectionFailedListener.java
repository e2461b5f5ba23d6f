// Stand-in for Play services' OnConnectionFailedListener.
package connection;

import common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
