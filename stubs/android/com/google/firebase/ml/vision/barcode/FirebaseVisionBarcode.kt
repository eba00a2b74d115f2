// Stand-in for Firebase ML Vision's barcode result (com.google.firebase:firebase-ml-vision), which no package registry serves.
package com.google.firebase.ml.vision.barcode

/**
 * One barcode found in a camera frame; rawValue is its decoded text.
 */
class FirebaseVisionBarcode(val rawValue: String?)
