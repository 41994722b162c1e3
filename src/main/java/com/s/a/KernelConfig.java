package com.s.a;

/**
 * Configuration of the kernel for the selected application.
 */
public class KernelConfig {
}
