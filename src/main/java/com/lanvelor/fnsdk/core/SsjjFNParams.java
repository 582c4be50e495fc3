/*
 * A map of string keys to string values, passed along with callbacks.
 */
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

public class SsjjFNParams extends HashMap<String, String> {
}
