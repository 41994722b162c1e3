/*
 * Bundles the identifiers, session token, trace parents, device and version details of one AIDL
 * request.
 */
package com.service.aidl

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/**
 * callingPackageName is nullable, matching the String? that withCallingPackage hands to its block.
 */
internal data class AidlRequestContext(
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentTraceId: String,
    val parentId: Long,
    val callingPackageName: String?,
)
