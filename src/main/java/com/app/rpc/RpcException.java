/*
 * Checked exception that always carries a message and can also carry an underlying cause.
 */
package com.app.rpc;

import org.jetbrains.annotations.NotNull;

public final class RpcException extends Exception {
	public RpcException(@NotNull String message) {
		super(message);
	}

	public RpcException(@NotNull String message, @NotNull Throwable cause) {
		super(message, cause);
	}
}
