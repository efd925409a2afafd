package com.solnenix.videoline.utils;

/**
 * The object that the app's WebViews add under the name "JavaScriptInterface"; it offers the
 * pages no calls.
 */
public class JavaScriptInterface {
}
