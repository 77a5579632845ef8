package app.wifisetup.ui;

public final class ResourceIds {

    public static final int[] attributeIds;


    static {
        // These are literal resource ids, so they must be kept in step with the generated
        // resources.
        attributeIds = new int[]{2130969485, 2130969490, 2130969602};
    }
}
