package org.json.com;

/**
 * org.json's JSONObject under this package's name.
 */
public class JSONObject extends org.json.JSONObject {
}
