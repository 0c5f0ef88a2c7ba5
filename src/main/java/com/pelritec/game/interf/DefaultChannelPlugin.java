/*
 * Implements IChannelPlugin without overriding anything, so every hook is the interface's no-op
 * default and getReportMethod returns null.
 */
package com.pelritec.game.interf;

public class DefaultChannelPlugin implements IChannelPlugin {
}
