package com.s.q

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/** The values of an RPC request that the service reads. */
data class RpcRequestData(
    val destinationId: Long,
    val deviceKeyBytes: String,
    val partnerDeviceId: String,
    val senderInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val serialNumber: String,
    val sourceDeviceId: Long,
    val requestId: String?
)
