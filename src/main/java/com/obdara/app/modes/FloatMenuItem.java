package com.obdara.app.modes;

/**
 * One button of the float menu: its mipmap icon, its text and the function it runs.
 */
public class FloatMenuItem {
    private String btnImage;
    private String btnText;
    private String function;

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
