// Stand-in for Play services' ConnectionResult: a status code, 0 for success.
package common;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
