// Stand-in for the in-app review library's error: an error code and a status.
package support;

public final class StatusError extends Exception {
    public final int errorCode;
    public final int status;

    public StatusError(int errorCode, int status) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
        this.status = status;
    }
}
