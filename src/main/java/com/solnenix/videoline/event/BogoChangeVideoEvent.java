/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.solnenix.videoline.event;

public class BogoChangeVideoEvent
{
}
