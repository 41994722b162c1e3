/*
 * Two constants naming a request method, GET or POST.
 */
package com.app.rpc;

public enum RequestMethod {
    GET,
    POST
}
