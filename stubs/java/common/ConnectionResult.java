// Stand-in for Play services' ConnectionResult: a status code, 0 for success.
package common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
