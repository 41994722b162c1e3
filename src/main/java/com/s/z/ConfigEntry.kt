package com.s.z

/** Base of the configuration entries that the SDK reads. */
abstract class ConfigEntry
