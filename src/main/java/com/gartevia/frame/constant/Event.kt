/*
 * Defines three string keys for an event's type, name and parameters.
 */
package com.gartevia.frame.constant

object Event {
    const val KEY_EVENT_TYPE = "event_type"
    const val KEY_EVENT_NAME = "event_name"
    const val KEY_EVENT_PARAMS = "event_params"
}
