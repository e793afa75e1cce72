// Stand-in for the publisher SDK's platforms, named after the device makers.
package lib.leyun.base;

public enum Platform {
    OPPO("oppo"), DEFAULT("default");

    public final String platformName;

    Platform(String platformName) {
        this.platformName = platformName;
    }
}
