package com.solnenix.videoline.json;

/**
 * Reply to publishing a video: code and message only.
 */
public class JsonRequestAddShortVideo extends JsonRequestBase {
}
