// Stand-in for the in-app review library's ReviewInfo.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
