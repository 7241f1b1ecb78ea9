package com.obdara.app.modes;

/**
 * A user's profile as the user API gives it.
 */
public class User {
}
