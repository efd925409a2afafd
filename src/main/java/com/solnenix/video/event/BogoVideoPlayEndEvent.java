/*
 * Has no fields, so the class itself is the whole message.
 */
package com.solnenix.video.event;

public class BogoVideoPlayEndEvent {
}
