/*
 * Holds one layout-menu entry: its name, url, left title and action, bottom action, and the icons
 * for the normal and selected states. Every field has a getter and a setter except selected, which
 * has only a setter.
 */
package com.obdara.app.uiconfig;

/**
 * One item of a menu in the layout settings: what it shows and what it opens.
 */
public class LayoutItem {
    private String name;
    private String url;
    private String leftTitle;
    private String leftAction;
    private String bottomAction;
    /**
     * The two icon strings stay null until set, so the selected one may be missing even when the
     * normal one is given.
     */
    private String normalIcon;
    private String selectedIcon;
    /**
     * Starts false; with no getter, the flag can be set but this class never reads it back.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getLeftAction() {
        return leftAction;
    }

    public void setLeftAction(String leftAction) {
        this.leftAction = leftAction;
    }

    public String getBottomAction() {
        return bottomAction;
    }

    public void setBottomAction(String bottomAction) {
        this.bottomAction = bottomAction;
    }

    public String getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(String normalIcon) {
        this.normalIcon = normalIcon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
