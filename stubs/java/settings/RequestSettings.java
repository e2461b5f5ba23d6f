// Stand-in for the ad consent SDK's request parameters (none are set by the app).
package settings;

public final class RequestSettings {
    public RequestSettings() {
    }

    public RequestSettings(RequestSettings other) {
    }
}
