// Stand-in for clearcut's message type: a message its schema (p1_2) knows how to write.
package com.google.android.gms.internal.clearcut;

public interface c1_2 {
}
