/*
 * Launches the Flutter app as an Android activity, adding no behavior.
 */
package com.dorvatia.business

import io.flutter.embedding.android.FlutterActivity

/**
 * FlutterActivity supplies engine startup and rendering, so no body is needed.
 */
class MainActivity : FlutterActivity()
