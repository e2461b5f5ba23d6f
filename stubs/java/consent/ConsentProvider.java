// Stand-in for the ad consent SDK's component that hands out the one consent information.
package consent;

public final class ConsentProvider {
    private final ConsentInfo info = new ConsentInfo();

    public ConsentInfo obtain() {
        return info;
    }
}
