package com.stripe.stripeterminal.dagger

/** Marks the adapter of the embedded reader. */
@Retention(AnnotationRetention.BINARY)
annotation class EmbeddedAdapter
