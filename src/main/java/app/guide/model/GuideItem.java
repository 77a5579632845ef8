/*
 * Lists the guide pages as enum constants, each carrying title, text, image and header resources,
 * a scale-type name and a position. byPosition maps pager positions to constants. The fields are
 * public and changeable through setters, and each constant is a single shared instance, so a
 * change is seen by every page built from it afterwards.
 */
package app.guide.model;

import com.renlario.juicenetenterprise.R;

public enum GuideItem {
    /**
     * Arguments run title, text, image, header, scale type, position; header -1 means no header
     * image.
     */
    GUIDE_1(R.string.guide_2_title, R.string.guide_2_text, R.drawable.guide_2_background, -1, "CENTER_INSIDE", 0);

    public int titleRes;
    public int textRes;
    public int imgRes;
    public String scaleType;
    public int position;
    public int headRes;


    GuideItem(int titleRes, int textRes, int imgRes, int headRes, String scaleType, int position) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.imgRes = imgRes;
        this.position = position;
        this.scaleType = scaleType;
        this.headRes = headRes;
    }

    /**
     * Positions 0 and 1 both give GUIDE_1; any other value gives null.
     */
    public static GuideItem byPosition(int pos) {
        switch (pos) {
            case 0:
                return GUIDE_1;
            case 1:
                return GUIDE_1;
            default:
                return null;
        }
    }


    public int getTitleRes() {
        return titleRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getHeadRes() {
        return headRes;
    }

    public int getPosition() {
        return position;
    }

    public String getScaleType() { return scaleType; }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setHeadRes(int headRes) {
        this.headRes = headRes;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }
}
