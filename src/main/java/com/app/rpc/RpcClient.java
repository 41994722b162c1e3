/*
 * Interface for sending a byte body to a URL with a request method and getting back a non-null
 * RpcResponse.
 */
package com.app.rpc;

import com.stripe.proto.net.rpc.base.RpcResponse;

import org.jetbrains.annotations.NotNull;

public interface RpcClient {

	@NotNull
	RpcResponse execute(
		@NotNull
		String url,
		@NotNull
		RequestMethod method,
		@NotNull
		byte[] body
	);

	void close();

	interface Marker {}
}
