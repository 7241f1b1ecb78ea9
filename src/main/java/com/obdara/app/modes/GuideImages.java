package com.obdara.app.modes;

/**
 * The guide pages named in the settings.
 */
public class GuideImages {
}
