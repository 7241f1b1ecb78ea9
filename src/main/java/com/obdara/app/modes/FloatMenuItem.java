package com.obdara.app.modes;

/**
 * One button of the float menu: its mipmap icon, its text and the function it runs (the codes of
 * AppConfig.iconMap: "0" share, "1" scan, "3" clear cache, "4" copy link, "5" open in the browser,
 * "6" back, "7" reload, "8" close).
 */
public class FloatMenuItem {
    private String btnImage;
    private String btnText;
    private String function;

    /**
     * All three are set only here; btnImage is a mipmap name and function one of the codes above.
     */
    public FloatMenuItem(String btnImage, String btnText, String function) {
        this.btnImage = btnImage;
        this.btnText = btnText;
        this.function = function;
    }

    public String getBtnImage() {
        return btnImage;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getFunction() {
        return function;
    }
}
