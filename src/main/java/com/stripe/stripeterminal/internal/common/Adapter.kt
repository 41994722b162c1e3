package com.stripe.stripeterminal.internal.common

/** A connection to a kind of reader. */
interface Adapter
