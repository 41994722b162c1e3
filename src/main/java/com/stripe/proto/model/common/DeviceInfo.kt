/*
 * Declares a type with no members, so its instances carry nothing.
 */
package com.stripe.proto.model.common

class DeviceInfo
