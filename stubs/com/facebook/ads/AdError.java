// Stand-in for the ad service's ad error.
package com.facebook.ads;

/**
 * Holds no error code or message, unlike the library's AdError.
 */
public class AdError {
}
