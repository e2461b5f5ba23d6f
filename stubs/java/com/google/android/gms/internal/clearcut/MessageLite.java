// Stand-in for clearcut's message type: a message its schema (Schema) knows how to write.
package com.google.android.gms.internal.clearcut;

public interface MessageLite {
}
