/*
 * Declares an empty type; instances carry no data at all.
 */
package com.stripe.proto.net.rpc.base

class RpcResponse
