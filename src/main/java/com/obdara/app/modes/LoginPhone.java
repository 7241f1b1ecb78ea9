package com.obdara.app.modes;

/**
 * The user API's answer to a mobile number query.
 */
public class LoginPhone {
}
